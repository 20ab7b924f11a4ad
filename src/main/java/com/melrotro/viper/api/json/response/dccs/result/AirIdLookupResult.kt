/*
 * Holds an AirId lookup response: a validity flag, an optional CommandDeviceItem and a configID,
 * each read from the JSON key of the same name.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AirIdLookupResult(

    @Json(name = "isValidAirId")
    val isValidAirId: Boolean,

    @Json(name = "device")
    val device: CommandDeviceItem?,

    @Json(name = "configID")
    val configID: Long

) : ResultBase
