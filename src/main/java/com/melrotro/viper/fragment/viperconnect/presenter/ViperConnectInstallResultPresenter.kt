/*
 * Records whether the current installation's device ended up paired or standalone, stores the
 * vehicle, then tells the view to move on or to show an error. saveInstallTypeAndGoToNextScreen
 * chains the vehicle lookup, the type choice and the storing into one Completable, registered
 * through addSubscription. updateVehicle posts to the server and then reuses saveVehicle, so the
 * local copy is written only after the post completes.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.fragment.viperconnect.view.ViperConnectInstallResultView
import com.melrotro.viper.manager.VehicleManager
import com.melrotro.viper.model.ViperConnectInstallType
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.model.ViperConnectUsage
import com.melrotro.viper.model.`object`.Vehicle
import com.melrotro.viper.rx.RetryWithDelay
import com.melrotro.viper.rx.schedulers
import rx.Completable
import rx.Observable
import timber.log.Timber
import java.net.SocketTimeoutException
import javax.inject.Inject

class ViperConnectInstallResultPresenter @Inject constructor(val vehicleManager: VehicleManager, val apiManager: ApiManager, val installation: ViperConnectInstallationModel) : BaseViperConnectInstallationPresenter<ViperConnectInstallResultView>() {

    // public functions

    fun saveInstallTypeAndGoToNextScreen(updateOnServer: Boolean, success: Boolean) {
        vehicleManager.getVehicle(installation.viperConnectDeviceId)
                .flatMap {
                    // PAIRED needs both a usage other than STAND_ALONE and success. For example,
                    // STAND_ALONE usage with success true still gives STANDALONE, and any failed
                    // install gives STANDALONE.
                    it.viperConnectInstallType = if (installation.usage != ViperConnectUsage.STAND_ALONE && success) ViperConnectInstallType.PAIRED else ViperConnectInstallType.STANDALONE; Observable.just(it)
                }
                .take(1)
                .flatMapCompletable {
                    Timber.d("CNC :: Starting FlatMap completable")
                    // take(1) above means the store runs once, for the first vehicle emitted.
                    // updateOnServer picks server-then-local, otherwise local only.
                    if (updateOnServer)
                        updateVehicle(it)
                    else
                        saveVehicle(it)
                }
                .toCompletable()
                .schedulers()
                .subscribe(view::goToNextScreen, this::handleError)
                .also { addSubscription(it) }
    }

    // private functions

    private fun saveVehicle(vehicle: Vehicle): Completable {
        Timber.d("CNC :: Saving vehicle locally")
        // fromAction defers vehicle.save() until subscription, so the save runs on the
        // schedulers() thread. The log line above runs as soon as saveVehicle is called.
        return Completable.fromAction {
            vehicle.save()
        }
    }

    private fun updateVehicle(vehicle: Vehicle): Completable {
        Timber.d("CNC :: Updating vehicle on server")
        // saveVehicle is called here while the chain is being built, so its log appears before the
        // post. Its save only runs after the post completes. If the post still fails after
        // retryWhen, the error reaches handleError and nothing is saved locally.
        return apiManager.postUpdateAssetSameThread(vehicle)
                .retryWhen(RetryWithDelay(3, 1000, SocketTimeoutException::class.java))
                .andThen(saveVehicle(vehicle))
    }

    /**
     * Errors from the lookup, the post or the save all end here. The view then shows the
     * could-not-save message instead of moving on.
     */
    private fun handleError(error: Throwable) {
        Timber.e(error, "CNC :: Error saving installation type to the vehicle")
        view.showErrorNotAbleToSaveInstallType()
    }

}
