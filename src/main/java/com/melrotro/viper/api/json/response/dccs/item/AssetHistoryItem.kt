/*
 * Holds one asset history record as a JSON response model, mapping each JSON key through its Json
 * annotation onto a mutable property. Only date is typed as a Date. Readings such as latitude,
 * longitude, speed, heading, rssi and satellites are strings, so any arithmetic on them needs
 * parsing first.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json

import java.util.Date

class AssetHistoryItem {
    /**
     * Starts as null, unlike the string properties, which all start as the empty string.
     */
    @Json(name = "date") var date: Date? = null
    @Json(name = "rssi") var rssi: String? = ""
    @Json(name = "timeOfFix") var timeOfFix: String? = ""
    @Json(name = "name") var name: String? = ""
    @Json(name = "updateTime") var updateTime: String? = ""
    @Json(name = "user") var user: String? = ""
    @Json(name = "coltAssetId") var coltAssetId: String? = ""
    @Json(name = "assetId") var assetId: String? = ""
    @Json(name = "longitude") var longitude: String? = ""
    @Json(name = "speed") var speed: String? = ""
    @Json(name = "coltAssetHistoryId") var coltAssetHistoryId: String? = ""
    @Json(name = "assetHistoryId") var assetHistoryId: String? = ""
    @Json(name = "heading") var heading: String? = ""
    @Json(name = "type") var type: String? = ""
    @Json(name = "satellites") var satellites: String? = ""
    @Json(name = "fixStatus") var fixStatus: String? = ""
    @Json(name = "latitude") var latitude: String? = ""
    @Json(name = "address") var address: String? = ""
    @Json(name = "description") var description: String? = ""
    @Json(name = "appMessage") var appMessage: String? = ""
    @Json(name = "carrier") var carrier: String? = ""
    @Json(name = "eventCode") var eventCode: String? = ""
}
