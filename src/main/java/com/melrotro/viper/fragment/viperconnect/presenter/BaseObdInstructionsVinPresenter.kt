/*
 * Looks up vehicle data for a VIN, stores it on the installation model and moves the view to the
 * OBD port image screen. The lookup is an Rx chain that waits one second and then branches on two
 * public flags. The first flag chooses between success and an error, and the second chooses
 * between an image URL and an empty string. On success the subscriber builds a VehicleInfoModel
 * from the VIN and that URL, hides the loader and navigates; on error it hides the loader and
 * reports a code.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.exception.DccsException
import com.melrotro.viper.fragment.viperconnect.view.BaseObdInstructionsVinView
import com.melrotro.viper.model.VehicleInfoModel
import com.melrotro.viper.model.ViperConnectInstallationModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Suppress("PropertyName", "CanBeVal")
abstract class BaseObdInstructionsVinPresenter<VA: BaseObdInstructionsVinView>: BaseViperConnectInstallationPresenter<VA>() {
   /**
    * Both flags default to true and are read only when the chain reaches them after the delay, so
    * a change made during that second still affects the pending call.
    */
   var TESTING_SUCCESS_VALIDATION = true
    var TESTING_HAS_IMAGE = true

    open fun loadVehicleInformationFromVin(vin: String, installation: ViperConnectInstallationModel) {
        view.showBlockingLoading()
        subscriptions.add(
                // Simulated lookup: placeholder vehicle data and a demo OBD port image
        Observable.just(true)
                .delay (1, TimeUnit.SECONDS)
                .concatMap {
                    // When this flag is false, the error is a plain Exception rather than a
                    // DccsException, so the view receives code 0.
                    if (TESTING_SUCCESS_VALIDATION) Observable.just(true)
                    else Observable.error(Exception(""))
                }
                .concatMap {
                   if (TESTING_HAS_IMAGE) Observable.just("https://assets.example/images/demo_obd.jpg")
                     else Observable.just("")
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val model = VehicleInfoModel()
                    model.vin = vin
                    model.make = "MAKE-FAKE"
                    model.model = "MODEL-FAKE"
                    model.year = 2019
                    // Empty when TESTING_HAS_IMAGE is false.
                    model.obdPortUrl = result
                    // vehicleInfo is assigned before the loader is hidden and navigateToPortImage
                    // runs, so it is already populated at navigation time.
                    installation.vehicleInfo = model
                    view.hideBlockingLoading()
                    view.navigateToPortImage()
                },{ exception ->
                    Timber.e(exception, "validateViperConnectInformation")
                    view.hideBlockingLoading()
                    val code = when (exception) {
                        is DccsException -> exception.dccsCode
                        else -> 0
                    }
                    view.showErrorValidatingVin(code)
                },{
                    // Completion clears every entry in subscriptions, not just this lookup.
                    subscriptions.clear()
                }))
    }
}
