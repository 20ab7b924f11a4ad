/*
 * Maps nine JSON properties through Moshi. Assets has no default, so it is the only argument
 * callers must pass, and email defaults to an empty string rather than null.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi loads the adapter class whose name is this class name plus
 * JsonAdapter.
 */
@JsonClass(generateAdapter = true)
class AlertsPutRequest @JvmOverloads constructor(
    @Json(name = "email") val email: String? = "",
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "mobileNumber") val mobileNumber: String? = null,
    @Json(name = "carrier") val carrier: String? = null,
    @Json(name = "measurement") val measurement: String? = null,
    @Json(name = "enabled") val enabled: String? = null,
    @Json(name = "assets") val assets: Array<String>,
    @Json(name = "timezone") val timezone: String? = null,
    @Json(name = "language") val language: String? = null
)
