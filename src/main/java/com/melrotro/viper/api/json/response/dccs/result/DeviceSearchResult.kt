/*
 * Holds the device list of a search result under JSON key "devices", starting as an empty list.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
class DeviceSearchResult : ResultBase {
  @Json(name="devices")
  var devices : List<DeviceItem>? = arrayListOf()
}
