package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The device item result wrapper.
 */
@JsonClass(generateAdapter = true)
data class DeviceResponse(
    @Json(name = "results")
    val results: DeviceItem
)
