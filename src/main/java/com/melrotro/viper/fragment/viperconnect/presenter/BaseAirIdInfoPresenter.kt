/*
 * Checks a device's Air ID, IMEI and ICCID against the server and routes the user to the next
 * installation step. The API observable is mapped so that an unsuccessful response becomes a
 * DccsException, which leaves the subscriber to handle either a result or an error. The request
 * runs on the IO scheduler and results arrive on the main thread. A blocking loader is shown from
 * the start until a result or error arrives.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.api.ApiManager
import com.melrotro.viper.exception.DccsException
import com.melrotro.viper.fragment.viperconnect.view.BaseAirIdInfoView
import com.melrotro.viper.model.ViperConnectInfoModel
import com.melrotro.viper.model.ViperConnectInstallationModel
import com.melrotro.viper.utils.ValidationUtils
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

abstract class BaseAirIdInfoPresenter<VA: BaseAirIdInfoView>: BaseViperConnectInstallationPresenter<VA>() {

    /**
     * On a valid Air ID, infoModel is stored into installation.deviceInfo before navigating, so
     * the installation model only receives device info that passed validation.
     */
    fun validateViperConnectInformation(apiManager: ApiManager, infoModel: ViperConnectInfoModel, installation: ViperConnectInstallationModel) {
        view.showBlockingLoading()

        val subscription = apiManager.validateByAirId(infoModel.airId, true, false, infoModel.imei, infoModel.iccid)
                .concatMap { response ->
                    if (response.isSuccessful) Observable.just(response.results!!)
                    else {
                        // Only the first error's code and message are kept; a null or empty error
                        // list becomes code -1 with the message "Error".
                        val errors = response.errors
                        if (errors != null && errors.size > 0) {
                            val model = errors.first()
                            Observable.error(DccsException(model.code, model.message))
                        } else {
                            Observable.error(DccsException(-1, "Error"))
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    view.hideBlockingLoading()
                    if (result.isValidAirId) {
                        installation.deviceInfo = infoModel
                        view.navigateToDeviceAvailable()
                    } else {
                        // An invalid Air ID is split by its configID: a configID that
                        // ValidationUtils recognises shows the already-installed message, and
                        // anything else shows the invalid-ID message.
                        if (ValidationUtils.isConfigIdViperConnect(result.configID)) {
                            view.showAirIdAlreadyInstalled(infoModel.airId)
                        } else {
                            view.showInvalidViperConnectAirId(infoModel.airId)
                        }
                    }
                },{ exception ->
                    Timber.e(exception, "validateViperConnectInformation")
                    view.hideBlockingLoading()
                    // Failures that are not a DccsException, such as a null results on a
                    // successful response, report code 0.
                    val code = when (exception) {
                        is DccsException -> exception.dccsCode
                        else -> 0
                    }
                    view.showErrorValidatingAirId(infoModel.airId, code)
                },{
                   // Completion clears the whole subscriptions composite, not only this request.
                   subscriptions.clear()
                })
        addSubscription(subscription)

    }

}
