/*
 * Wraps one nullable device item, which starts as a new CommandDeviceItem rather than null.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommandResult : ResultBase {
    @Json(name = "device")
    var device: CommandDeviceItem? = CommandDeviceItem()
}
