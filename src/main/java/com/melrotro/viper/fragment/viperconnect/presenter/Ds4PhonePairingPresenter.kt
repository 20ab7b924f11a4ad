/*
 * Pairs the phone with a DS4, then rewrites the Viper Connect vehicle record so that it describes
 * that DS4. pairWithDs4 reads the connection and MAC address from the shared installation model,
 * pairs, merges on success, and sends the outcome to handlePairingResult or handlePairingError,
 * both of which end in view.showResult. The model must already hold ds4Connection, ds4MacAddress
 * and viperConnectDeviceId, while ds4Name is optional. After a true result, the model's DS4
 * Bluetooth subscription and connection are released.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.fragment.viperconnect.view.Ds4PhonePairingView
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.rx.schedulers
import rx.Observable
import timber.log.Timber
import javax.inject.Inject

class Ds4PhonePairingPresenter @Inject constructor(
        val ngmmCommandManager: NgmmCommandManager,
        val installation: ViperConnectInstallationModel,
        val vehicleManager: VehicleManager)
    : BaseViperConnectInstallationPresenter<Ds4PhonePairingView>() {

    fun pairWithDs4() {
        val device = installation.ds4Connection
        val address = installation.ds4MacAddress

        // If either value is missing, the method returns at once and the view never gets a result.
        if (device == null || address.isNullOrBlank()) {
            return
        }

        // The local merge runs only after pairing succeeds. The result is true only if pairing
        // and the local merge both succeed. An error from either goes to handlePairingError.
        addSubscription(ngmmCommandManager
                .pair(address!!, device)
                .flatMap { paired: Boolean ->
                    if (paired) mergeDs4WithViperConnect(address!!) else Observable.just(false)
                }
                .schedulers()
                .subscribe(this::handlePairingResult,
                        this::handlePairingError))
    }

    /**
     * For true, the Bluetooth subscription is dropped and cleared before the disconnect starts.
     * ds4Connection becomes null only once that disconnect completes, while view.showResult runs
     * at once without waiting for it.
     */
    private fun handlePairingResult(result: Boolean) {
        if (result) {
            Timber.d("Phone DS4 connection will be disposed")
            installation.ds4BluetoothConnectionSubscription?.unsubscribe()
            installation.ds4BluetoothConnectionSubscription = null

            installation.ds4Connection?.utilities()
                    ?.disconnect()
                    ?.schedulers()
                    ?.subscribe({
                        installation.ds4Connection = null
                    }, { Timber.e(it) })
        }

        view.showResult(result)
    }

    private fun handlePairingError(throwable: Throwable) {
        Timber.e(throwable, "Error pairing to DS4")
        view.showResult(false)
    }

    /**
     * The loaded vehicle is changed in place and saved: a save() count of 1 gives true and 0 gives
     * false.
     */
    private fun mergeDs4WithViperConnect(ds4MacAddress: String): Observable<Boolean> =
            vehicleManager.getVehicle(installation.viperConnectDeviceId)
                    .flatMap { vehicle ->
                        val ds4Model = vehicle.apply {

                            // When ds4Name is null, name and bluetoothName keep their stored
                            // values.
                            installation.ds4Name?.let {
                                name = it
                                bluetoothName = it
                            }

                            bluetoothAddress = ds4MacAddress
                            isBluetoothEnabled = true
                            isBluetoothVehicleLinked = true
                            setDs4Device(true)
                        }

                        Observable.just(
                                ds4Model.save() > 0
                        )
                    }
}
