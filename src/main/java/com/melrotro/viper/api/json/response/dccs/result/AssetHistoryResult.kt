/*
 * Holds a paged asset history response: page info, asset id, history items and report start and
 * end date strings, each with a default for when its key is missing.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AssetHistoryItem
import com.melrotro.viper.api.json.response.dccs.item.PageItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetHistoryResult : ResultBase {
    @Json(name = "page") var page: PageItem? = null
    var assetId: String = ""
    @Json(name = "history") var history: List<AssetHistoryItem> = mutableListOf()
    @Json(name = "reportStartDate") var reportStartDate: String? = ""
    @Json(name = "reportEndDate") var reportEndDate: String? = ""
}
