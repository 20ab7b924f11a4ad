/*
 * Carries a device id, a command and an optional parameter; every property has a default, and
 * JvmOverloads lets Java callers pass only the leading arguments.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommandRequest @JvmOverloads constructor(
    @Json(name = "deviceId") val deviceId: String = "",
    @Json(name = "command") val command: String = "",
    @Json(name = "param") val param: String? = null
)
