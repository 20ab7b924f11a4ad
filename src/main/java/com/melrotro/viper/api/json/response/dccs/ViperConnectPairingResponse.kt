/*
 * Holds the pairing reply and derives a success flag and an error code from it.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.BleInfoResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level json response for pairing request
 */
@JsonClass(generateAdapter = true)
data class ViperConnectPairingResponse(@Json(name = "results") val results: BleInfoResult?,
                                       @Json(name = "error") val error: ErrorModel? = null,
                                       @Json(name = "errors") val errors: List<ErrorModel>? = null) {
  /**
   * True only with a result present, no single error, and an error list that is absent or empty.
   */
  fun success(): Boolean {
    return results != null && error == null && (errors == null || errors.isEmpty())
  }

  //Returns error code associated with error
  fun getErrorCode(): Int {
    // The single error takes precedence over the first entry of the list; the result is -1 when
    // neither exists.
    return if (error != null) error.code else if (errors != null && errors.isNotEmpty()) errors[0].code else -1
  }
}
