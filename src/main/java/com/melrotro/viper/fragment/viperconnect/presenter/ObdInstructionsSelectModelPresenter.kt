/*
 * Presenter for choosing a vehicle model and then moving on to the port image screen. loadData
 * sends twenty generated model names to the view after a one-second delay.
 * loadVehicleInformationFromYearMakeModel waits one second and checks TESTING_SUCCESS_VALIDATION,
 * then picks a port image URL according to TESTING_HAS_IMAGE. It writes that URL into the shared
 * installation model before navigating. The two methods keep their work in separate containers,
 * subscriptions and uiSubscription.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.exception.DccsException
import com.melrotro.viper.fragment.viperconnect.view.ObdInstructionsSelectModelView
import com.melrotro.viper.model.VehicleInfoModel
import com.melrotro.viper.model.VehicleModel
import com.melrotro.viper.model.ViperConnectInstallationModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * OBD port instructions presenter
 */

class ObdInstructionsSelectModelPresenter @Inject constructor(
    val installation: ViperConnectInstallationModel
) : BaseObdInstructionsVinPresenter<ObdInstructionsSelectModelView>() {

    /**
     * This updates the [ViperConnectInstallationModel] with:
     * [VehicleInfoModel.vin]
     * [VehicleInfoModel.obdPortUrl]
     */
    fun loadVehicleInformationFromYearMakeModel() {


        view.showBlockingLoading()

        // This chain goes into subscriptions, not uiSubscription, so a later loadData call does
        // not cancel it.
        subscriptions.add(
            Observable.just(true)
                .delay(1, TimeUnit.SECONDS)
                .concatMap {
                    // When the flag is false, a plain Exception goes to the error branch, which
                    // then reports code 0.
                    if (!TESTING_SUCCESS_VALIDATION) {
                        Observable.error(Exception(""))
                    } else {
                        Observable.just(true)
                    }
                }
                .concatMap {
                    if (!TESTING_HAS_IMAGE) {
                        Observable.just("")
                    } else {
                        // A sample URL of demo obd port
                        Observable.just("https://files.example/demo/demo_obd.jpg")
                    }
                }

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    // Set the VIN and the port image url on the installation's vehicle info
                    val vehicleInfo = installation.vehicleInfo ?: VehicleInfoModel()
                    vehicleInfo.vin = ""
                    vehicleInfo.obdPortUrl = it
                    // The info object is assigned back so that an installation with no vehicleInfo
                    // gets the newly created one.
                    installation.vehicleInfo = vehicleInfo

                    view.hideBlockingLoading()
                    view.navigateToPortImage()

                }, { error ->
                    Timber.e(error, "validateViperConnectInformation")

                    view.hideBlockingLoading()

                    // Only a DccsException carries a code. Any other error is reported as 0.
                    val code = if (error is DccsException) {
                        error.dccsCode
                    } else {
                        0
                    }

                    view.showErrorValidatingVin(code)
                }, {
                    // This runs only after a successful emission and clears the container holding
                    // this chain, releasing it.
                    subscriptions.clear()
                })
        )
    }

    fun loadData() {
        val models = ArrayList<VehicleModel>()
        models.addAll((1..20).map { VehicleModel(it, "Model ${it}", "") })

        // Clearing first cancels a pending load, so only the latest call delivers results.
        uiSubscription.clear()
        view.showBlockingLoading()
        uiSubscription.add(
            Observable.just(models)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    uiSubscription.clear()
                    view.hideBlockingLoading()
                    // The sort compares strings, so the order is "Model 1", "Model 10" through
                    // "Model 19", then "Model 2", "Model 20", "Model 3" and so on. Whether
                    // distinct removes anything depends on how VehicleModel defines equality.
                    val results = it.sortedBy { it.modelName }.distinct()
                    view.showResults(results.toTypedArray())
                }, {
                    uiSubscription.clear()
                    view.hideBlockingLoading()
                    Timber.e(it)
                    view.showError(it)
                })
        )
    }

}
