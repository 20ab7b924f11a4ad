package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Immutable Bluetooth LE pairing and link status. Every non-null field must appear in the JSON,
 * and because Date is not a built-in Moshi type, the Moshi instance needs an adapter for it.
 */
@JsonClass(generateAdapter = true)
data class BleInfoResult(
    @Json(name = "isPaired") val isPaired: Boolean,
    @Json(name = "pairName") val pairName: String,
    @Json(name = "pairDate") val pairDate: Date?,
    @Json(name = "packetsTransmitted") val packetsTransmitted: Int,
    @Json(name = "packetsReceived") val packetsReceived: Int,
    @Json(name = "rssi") val rssi: Int,
    @Json(name = "pingSuccess") val pingSuccess: Boolean
)
