/*
 * Holds the body of a device-token registration request. Each property maps to the JSON key of the
 * same name, and only modifiedDate is optional, defaulting to an empty string.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDeviceTokenPostRequest @JvmOverloads constructor(
    @Json(name = "token")
    val token: String,
    @Json(name = "urbanAirshipToken")
    val urbanAirshipToken: String,
    @Json(name = "appVersion")
    val appVersion: String,
    @Json(name = "platform")
    val platform: String,
    @Json(name = "appName")
    val appName: String,
    @Json(name = "modifiedDate")
    val modifiedDate: String = ""
)
