/*
 * Holds contact details, display preferences and two string lists as one JSON object, each
 * property under the key of the same name.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so AlertsPostRequest() gives email "" and all else null; the JSON
 * adapter builds on that instance.
 */
@JsonClass(generateAdapter = true)
data class AlertsPostRequest @JvmOverloads constructor(
  @Json(name = "email")
  val email: String = "",
  @Json(name = "phoneNumber")
  val phoneNumber: String? = null,
  @Json(name = "mobileNumber")
  val mobileNumber: String? = null,
  @Json(name = "carrier")
  val carrier: String? = null,
  @Json(name = "measurement")
  val measurement: String? = null,
  @Json(name = "enabled")
  val enabled: String? = null,
  @Json(name = "types")
  val types: Array<String>? = null,
  @Json(name = "assets")
  val assets: Array<String>? = null,
  @Json(name = "timezone")
  val timezone: String? = null,
  @Json(name = "language")
  val language: String? = null
)
