/*
 * Presenter that holds the typed VIN and recomputes its validation state on every assignment,
 * pushing each new state to the view.
 */
package com.melrotro.viper.fragment.viperconnect.presenter

import com.melrotro.viper.dependencies.ViperConnectInstallation
import com.melrotro.viper.fragment.viperconnect.view.ObdInstructionsEnterVinView
import com.melrotro.viper.model.FieldValidationResult

/**
 * OBD port instructions presenter
 */

class ObdInstructionsEnterVinPresenter : BaseObdInstructionsVinPresenter<ObdInstructionsEnterVinView>() {

    var vin: String = ""
        set(value) {
            field = value
            // Each assignment validates the value, including repeated ones, so the view is updated
            // even when the text has not changed.
            validateVin()
        }

    var vinValidation: FieldValidationResult = FieldValidationResult.HIDDEN
        private set

    private fun validateVin() {
        vinValidation = when {
            // An empty field shows no status rather than INVALID, so the user sees no error before
            // typing.
            vin.isEmpty() -> FieldValidationResult.HIDDEN
            ViperConnectInstallation.validateVIN(vin) -> FieldValidationResult.VALID
            else -> FieldValidationResult.INVALID
        }
        view.updateVinValidationStatus(vinValidation)
    }
}
