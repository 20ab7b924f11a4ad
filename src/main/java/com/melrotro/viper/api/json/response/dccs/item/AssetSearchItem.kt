/*
 * Holds one asset search result as mutable properties mapped to JSON keys of the same name; ids
 * default to -1 and strings default to empty until a read replaces them.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssetSearchItem {
    @Json(name = "airId")
    var airId: String? = ""

    @Json(name = "shortName")
    var shortName: String? = ""

    @Json(name = "deviceId")
    var deviceId: Long = -1L

    @Json(name = "assetId")
    var assetId: Long = -1L

    @Json(name = "configurationId")
    var configurationId: Long = -1L

    @Json(name = "accountId")
    var accountId: Long = -1L

    @Json(name = "esn")
    var esn: String? = ""
}
