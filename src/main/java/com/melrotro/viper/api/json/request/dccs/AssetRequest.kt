/*
 * Maps seven JSON properties for an asset through Moshi. Every argument has a default, an empty
 * string for assetId and null for the rest, so any subset can be passed.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetRequest @JvmOverloads constructor(
    @Json(name = "assetId") val assetId: String = "",
    @Json(name = "deviceId") val deviceId: Long? = null,
    @Json(name = "accountId") val accountId: Long? = null,
    @Json(name = "shortName") val shortName: String? = null,
    @Json(name = "configurationId") val configurationId: Long? = null,
    @Json(name = "airId") val airId: String? = null,
    @Json(name = "esn") val esn: String? = null
)
