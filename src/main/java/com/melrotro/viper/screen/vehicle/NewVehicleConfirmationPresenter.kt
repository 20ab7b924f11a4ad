/*
 * Loads a vehicle by device id on the io scheduler and shows it on the main thread. It clears a
 * vehicle's new-in-account flag, saves it locally, then on the server, then opens the dashboard.
 * It also picks the next screen from the unlinked Bluetooth devices found. Every subscription is
 * registered through addSubscription.
 */
package com.melrotro.viper.screen.vehicle

import android.content.Context
import com.melrotro.viper.manager.BluetoothManager
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.model.store.VehicleStore
import com.melrotro.viper.mvp.PerActivity
import com.melrotro.viper.mvp.RxBasePresenter
import javax.inject.Inject
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@PerActivity
class NewVehicleConfirmationPresenter @Inject constructor() : RxBasePresenter<NewVehicleConfirmationView>() {

    @Inject
    lateinit var bluetoothManager: BluetoothManager

    @Inject
    lateinit var vehicleManager: VehicleManager

    fun getVehicle(deviceId: String) {
        val subscription = Single.fromCallable { VehicleStore.getDeviceById(deviceId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showVehicle, this::handleError)
        addSubscription(subscription)
    }

    fun setVehicleIsNewToFalseAndSave(vehicle: Vehicle) {
        // The flag is cleared before saving so both the local and server copies carry false.
        // andThen starts the server update only after the local save completes.
        vehicle.setIsNewInAccount(false)
        val subscription = updateVehicleLocally(vehicle)
                .andThen(updateVehicleOnServer(vehicle))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.goToDashboard() }, this::handleError)
        addSubscription(subscription)
    }

    fun defineFlow(context: Context, isViperConnect: Boolean) {
        // true narrows the search to BT_DEVICES; false searches ALL_BT_DEVICES.
        val bluetoothDeviceFilter = if (isViperConnect)
            BluetoothManager.Filter.BT_DEVICES
        else
            BluetoothManager.Filter.ALL_BT_DEVICES
        val unpairedBluetoothDevices = bluetoothManager.getUnlinkedBluetoothDevices(context, bluetoothDeviceFilter)

        val view = view
        // An empty list leads to vehicle settings; one or more unlinked devices lead to new
        // vehicle creation.
        if (unpairedBluetoothDevices.isEmpty()) view.goToVehicleSettings() else view.goToCreateNewVehicle()
    }

    private fun updateVehicleLocally(vehicle: Vehicle) : Completable =
            Completable.fromCallable { vehicle.save() }

    private fun updateVehicleOnServer(vehicle: Vehicle) =
            vehicleManager.updateVehicleOnServer(vehicle)

    /**
     * A failed load or save is logged and still navigates to the dashboard.
     */
    private fun handleError(e: Throwable) {
        Timber.e(e)
        view.goToDashboard()
    }
}
