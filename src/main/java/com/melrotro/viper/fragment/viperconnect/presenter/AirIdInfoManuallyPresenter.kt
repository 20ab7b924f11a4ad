/*
 * Validates three manually typed identifiers (Air ID, IMEI, ICCID) as the user edits them, and
 * enables the next button only when all three pass. Text pushed into each public subject reaches a
 * subscriber that is registered once in init. That subscriber records the latest value, sets the
 * field's validity flag, shows the field result in the view and then recomputes the form state.
 * The three pipelines share only the validity flags that updateFormValidation reads. The checks
 * themselves come from ViperConnectInstallation; this class only maps their boolean result, plus
 * blankness, onto a FieldValidationResult.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.dependencies.ViperConnectInstallation
import com.melrotro.viper.fragment.viperconnect.view.AirIdInfoManuallyView
import com.melrotro.viper.model.FieldValidationResult
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class AirIdInfoManuallyPresenter: BaseAirIdInfoPresenter<AirIdInfoManuallyView>() {

    /**
     * Per-field validity flags; each one is set true only by its own subscriber after a passing
     * check, and all three are read together in updateFormValidation.
     */
    private var _airIdValid = false
    private var _imeiValid = false
    private var _iccidValid = false

    /**
     * Holds the last value received for the field, even when it is invalid or blank, and is
     * exposed read-only through the getter below.
     */
    private var _airId = ""
    val airId: String
        get() = _airId

    private var _imei = ""
    val imei: String
        get() = _imei

    private var _iccid = ""
    val iccid: String
        get() = _iccid

    /**
     * Callers push field text here; the subscriptions in init are bound to the subject instances
     * created at construction, so a subject assigned later is not observed.
     */
    var airIdSubject: PublishSubject<String> = PublishSubject.create()
    var imeiSubject: PublishSubject<String> = PublishSubject.create()
    var iccidSubject: PublishSubject<String> = PublishSubject.create()

    init {
        // Registered in uiSubscription, so detachView clears it; because init runs once per
        // presenter, the field is no longer validated after a detach.
        uiSubscription.add(airIdSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { airId ->
                    _airId = airId
                    // Reset first, so a blank or failing value always revokes an earlier VALID
                    // state.
                    _airIdValid = false
                    val result = when {
                        // Whitespace-only input counts as blank; for example, "  " yields REQUIRED
                        // without calling the validator.
                        airId.isNotBlank() -> {
                            if (ViperConnectInstallation.validateAirId(airId)) {
                                _airIdValid = true
                                FieldValidationResult.VALID
                            } else {
                                FieldValidationResult.INVALID
                            }
                        }
                        else -> FieldValidationResult.REQUIRED
                    }
                    view.showAirIdValidationResult(result)
                    updateFormValidation()
                }
        )

        // Same flow as the Air ID pipeline, using validateImei and showImeiValidationResult.
        uiSubscription.add(imeiSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { imei ->
                    _imei = imei
                    _imeiValid = false
                    val result = when {
                        imei.isNotBlank() -> {
                            if (ViperConnectInstallation.validateImei(imei)) {
                                _imeiValid = true
                                FieldValidationResult.VALID
                            } else {
                                FieldValidationResult.INVALID
                            }
                        }
                        else -> FieldValidationResult.REQUIRED
                    }
                    view.showImeiValidationResult(result)
                    updateFormValidation()
                }
        )

        // Same flow again for the ICCID, using validateIccid and showIccidValidationResult.
        uiSubscription.add(iccidSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { iccid ->
                    _iccid = iccid
                    _iccidValid = false
                    val result = when {
                        iccid.isNotBlank() -> {
                            if (ViperConnectInstallation.validateIccid(iccid)) {
                                _iccidValid = true
                                FieldValidationResult.VALID
                            } else {
                                FieldValidationResult.INVALID
                            }
                        }
                        else -> FieldValidationResult.REQUIRED
                    }
                    view.showIccidValidationResult(result)
                    updateFormValidation()
                }
        )
    }

    private fun updateFormValidation() {
        // Example: a valid Air ID and IMEI with a blank ICCID gives true && true && false, so the
        // button stays disabled.
        view.setNextButtonStatus(_airIdValid && _imeiValid && _iccidValid)
    }

}
