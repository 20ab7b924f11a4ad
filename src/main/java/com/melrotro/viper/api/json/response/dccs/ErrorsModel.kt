/*
 * Wraps the errors array of a response body; a missing or null array leaves errors null.
 */
package com.melrotro.viper.api.json.response.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorsModel(

  @Json(name = "errors")
  val errors: List<ErrorModel>?,

)
