package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top level json response for install/device creation
 */
@JsonClass(generateAdapter = true)
data class ViperConnectInstallResponse(@Json(name = "results") val results: DeviceItem)
