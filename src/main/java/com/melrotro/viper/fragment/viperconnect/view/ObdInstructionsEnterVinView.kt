/*
 * Manual VIN entry contract, adding validation status updates to the common VIN callbacks.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.FieldValidationResult

interface ObdInstructionsEnterVinView : BaseObdInstructionsVinView {
    fun updateVinValidationStatus(validationResult: FieldValidationResult)
}
