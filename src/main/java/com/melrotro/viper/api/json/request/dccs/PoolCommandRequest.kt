package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for sending a command to a device.
 *
 * @property deviceId the target device
 * @property command the command to send
 * @property commandSequenceNbr the sequence number of the command
 * @property partnerId optional partner identifier
 **/
@JsonClass(generateAdapter = true)
data class PoolCommandRequest @JvmOverloads constructor(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "command") val command: String,
    @Json(name = "commandSequenceNbr") val commandSequenceNbr: String,
    @Json(name = "partnerId") val partnerId: String? = null
)
