/*
 * Screen contract for entering identifiers by hand. It adds IMEI, ICCID and AirID validation
 * results and control over the next button.
 */
package com.melrotro.viper.fragment.viperconnect.view

import com.melrotro.viper.model.FieldValidationResult

interface AirIdInfoManuallyView : BaseAirIdInfoView {
  fun setNextButtonStatus(enabled: Boolean)
  fun showImeiValidationResult(result: FieldValidationResult)
  fun showIccidValidationResult(result: FieldValidationResult)
  fun showAirIdValidationResult(result: FieldValidationResult)
}
