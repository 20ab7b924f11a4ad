/*
 * Runs the pairing flow between a Viper Connect device and a DS4 Bluetooth module. It asks the
 * server to put the Viper Connect device into pairing, tells the connected DS4 to allow user
 * pairing, polls the server for the pairing result, and finally marks the vehicle as paired and
 * links the two devices. Each step starts the next from its success callback, and the first two
 * steps clear all subscriptions before moving on. The steps share state through the injected
 * installation model, which holds the device IDs, the DS4 name and the DS4 connection. A failure
 * at any step ends the flow with a step-specific view error, usually carrying the HTTP status code
 * or -1.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.api.json.response.dccs.ViperConnectPairingResponse
import com.melrotro.viper.application.ViperApplication
import com.melrotro.viper.exception.InvalidStateException
import com.melrotro.viper.fragment.viperconnect.view.ViperConnectPairingView
import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.NgmmCommandManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ViperConnectInstallType
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.rx.RetryWithDelay
import com.melrotro.viper.rx.schedulers
import com.polidea.rxandroidble.RxBleConnection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import retrofit2.HttpException
import rx.Completable
import rx.Observable
import rx.Single
import timber.log.Timber

/**
 * Serves both as the retry count given to RetryWithDelay and as the attempt index at which the
 * status response is accepted as is. With 2, the third status call passes through whatever it
 * reports.
 */
private const val PAIR_STATUS_RETRIES = 2

class ViperConnectPairingPresenter @Inject
constructor(val apiManager: ApiManager, val ngmmCommandManager: NgmmCommandManager, val bluetoothManager: BluetoothManager, val vehicleManager: VehicleManager, val installation: ViperConnectInstallationModel) : BaseViperConnectInstallationPresenter<ViperConnectPairingView>() {

    // Entry point of the flow; on success it moves on to the DS4 step.
    fun startViperConnectPairingProcess() {

        val putInPairingOservable = apiManager.putDeviceInPairing(installation.viperConnectDeviceId, installation.ds4Name)

        val subscription = putInPairingOservable.schedulers()
                .subscribe({
                    clearAllSubscriptions()
                    putDs4InPairingMode()
                },
                {
                    clearAllSubscriptions()
                    Timber.e(it)
                    // Failures that are not HTTP errors, such as network errors, report -1.
                    val errorCode = (it as? HttpException)?.code()
                            ?: -1
                    view.errorViperConnectNotInPairingMode(errorCode)
                })

        addSubscription(subscription)

    }

    private fun putDs4InPairingMode() {
        val ds4Connection = installation.ds4Connection
        if (ds4Connection == null) {
            view.errorDs4NotInPairingMode()
        } else {
            // The DS4 must already be connected; a missing device or any other connection state
            // fails at once without calling security().
            if (ds4Connection.rxBleDevice?.connectionState != RxBleConnection.RxBleConnectionState.CONNECTED) {
                Timber.e("NOT CONNECTED TO DS4")
                view.errorDs4NotInPairingMode()
                return
            }

            val subscription = ds4Connection.security()
                    .allowUserPairing()
                    .schedulers()
                    .subscribe({
                        clearAllSubscriptions()
                        // Once the DS4 accepts pairing, its stored connection subscription and
                        // connection are dropped, and no later step uses them.
                        installation.ds4BluetoothConnectionSubscription?.unsubscribe()
                        installation.ds4BluetoothConnectionSubscription = null
                        installation.ds4Connection = null
                        confirmViperConnectDs4Pairing()
                    },
                    {
                        clearAllSubscriptions()
                        Timber.e(it)
                        view.errorDs4NotInPairingMode()
                    })

            addSubscription(subscription)
        }
    }

    private fun confirmViperConnectDs4Pairing() {
        // Counts status calls across retries, because retryWhen resubscribes to the inner Single
        // and reruns the flatMap. Calls 0 and 1 may raise InvalidStateException to trigger a
        // retry; call 2 returns its response whatever it says.
        val itCount = AtomicInteger()

        // Poll the pairing status, retrying while the device still reports an unpaired or non-pairing state
        val resultObservable = Observable.timer(35, TimeUnit.SECONDS)
                .flatMapSingle {
                    // The status is first checked after a 35 second timer. An unpaired result, or
                    // error code 12 or 702, becomes InvalidStateException so RetryWithDelay
                    // retries with a 5000 argument. The two-minute timeout and take(1) bound the
                    // whole poll.
                    apiManager.bleStatusByDeviceId(installation.viperConnectDeviceId)
                            .flatMap { response ->
                                if (itCount.getAndIncrement() == PAIR_STATUS_RETRIES) {
                                    Single.just(response)
                                } else if (response.success() && response.results != null && !response.results.isPaired
                                        || response.getErrorCode() == 12 || response.getErrorCode() == 702) {
                                    Single.error<ViperConnectPairingResponse>(InvalidStateException("Invalid pairing state exception"))
                                } else {
                                    Single.just(response)
                                }
                            }
                            .retryWhen(RetryWithDelay(PAIR_STATUS_RETRIES, 5000, InvalidStateException::class.java))
                }
                .timeout(2, TimeUnit.MINUTES)
                .take(1)

        val subscription = resultObservable.schedulers()
                .subscribe({
                    // A successful response is then checked: not paired, paired under a different
                    // name than ds4Name, or correct, which proceeds to linking.
                    if (it.success()) {
                        it.results?.let {
                            when {
                                !it.isPaired ->
                                    //Confirmed viper connect not paired to DS4
                                    view.errorNotPaired()
                                it.pairName != installation.ds4Name ->
                                    //Confirmed viper connect paired to the wrong DS4
                                    view.errorPairedToTheWrongDs4()
                                else -> linkViperConnectWithDs4AndUpdateInstallType()
                            }
                        } ?: run {
                            //TODO logger error
                            view.errorCouldNotVerifyInstallation(-1)
                        }
                    } else {
                        // An unsuccessful response passes the server's own error code to the view.
                        view.errorCouldNotVerifyInstallation(it.getErrorCode())
                    }
                },
                {
                    Timber.e(it)
                    val errorCode = (it as? HttpException)?.code()
                            ?: -1
                    view.errorCouldNotVerifyInstallation(errorCode)
                })

        addSubscription(subscription)
    }

    // Loads the Viper Connect vehicle and then the DS4 vehicle, and toList gathers both lookups
    // into one list. Index 0 is the Viper Connect device and index 1 is the DS4.
    fun linkViperConnectWithDs4AndUpdateInstallType() {

        val assets = vehicleManager.getVehicle(installation.viperConnectDeviceId)
                .concatWith(vehicleManager.getVehicle(installation.ds4DeviceId))
                .toList()

        val devicesUpdateObservable = assets
                .take(1)
                .concatMap<List<Vehicle>> { assetList ->
                    // TODO will we need to differentiate install flows between ViperConnect only and ViperConnect and DS4
                    assetList[0]!!.viperConnectInstallType = ViperConnectInstallType.PAIRED
                    assetList[0]!!.viperConnectPairedTo = installation.ds4Name
                    // With no DS4 id and no DS4 vehicle, only the Viper Connect vehicle is saved
                    // and passed on to the server update. When both are present, linkDevices
                    // reports the outcome through its own subscription and this chain emits
                    // nothing. Any other shape errors with a plain Exception, which shows as
                    // errorUpdatingDevice(-1).
                    if (installation.ds4DeviceId.isNullOrBlank() && assetList.size == 2 && assetList[1] == null) {
                        //Viper Connect to vehicle link and server sync cycle only
                        assetList[0]!!.save()
                        Observable.just(assetList)
                    } else if (assetList.size == 2 && assetList[0] != null && assetList[1] != null) {
                        linkDevices(assetList)
                        Observable.empty()
                    } else {
                        Observable.error(Exception())
                    }
                }
                .take(1)
                .concatMap { list ->
                    apiManager.postUpdateAssetSameThread(list[0]!!)
                            .andThen(Observable.just(list))
                }
                .schedulers()


        val subscription = devicesUpdateObservable
                .subscribe({
                    // Reached only on the Viper Connect-only path, after postUpdateAssetSameThread
                    // completes and the list is emitted.
                    view.viperConnectedInstalled()
                },
                {
                    Timber.e(it)
                    val errorcode = (it as? HttpException)?.code()
                            ?: -1
                    view.errorUpdatingDevice(errorcode)
                })

        addSubscription(subscription)
    }

    private fun linkDevices(devices: List<Vehicle>) {
        // Links the cellular vehicle at index 0 with the Bluetooth vehicle at index 1. For the
        // linked result it then updates the server, saves the linked pair, and stores the DS4
        // Bluetooth name, in that order. Completion shows the installed view and any error goes to
        // handleLinkDevicesError.
        vehicleManager.linkCellularVehicleWithBluetoothVehicle(devices[0], devices[1])
                .flatMapCompletable {
                    vehicleManager.updateVehicleOnServer(it)
                            .andThen(vehicleManager.saveLinkedDevices(it, devices[1]))
                            .andThen(Completable.fromAction {
                                bluetoothManager.saveLinkedBluetoothDevice(ViperApplication.sAppContext, devices[1].bluetoothName)
                            })
                }
                .schedulers()
                .subscribe(view::viperConnectedInstalled, this::handleLinkDevicesError)
                .let {
                    addSubscription(it)
                }
    }

    // Linking errors carry no code; the view gets a generic link error.
    private fun handleLinkDevicesError(throwable: Throwable) {
        Timber.e(throwable, "Error linking viper connect with DS4")
        view.errorUnableToLinkDevices()
    }
}
