/*
 * Holds decoded alerts as a mutable list under JSON key "alerts", defaulting to an empty list.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.GetAssetAlertItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
class GetAssetAlertsResult : ResultBase {
  @Json(name="alerts")
  var alerts : MutableList<GetAssetAlertItem>? = arrayListOf()
}
