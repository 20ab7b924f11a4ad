/*
 * Holds the airtimePlans list of an airtime history response. The property is a var that starts as
 * an empty mutable list.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AirtimeHistoryItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AirtimeHistoryResult : ResultBase {

    @Json(name = "airtimePlans")
    var airtimePlans: List<AirtimeHistoryItem> = mutableListOf()
}
