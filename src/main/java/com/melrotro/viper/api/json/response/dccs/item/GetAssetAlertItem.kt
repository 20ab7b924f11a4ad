/*
 * Holds one alert entry from a response as mutable properties, for the Moshi adapter that
 * @JsonClass(generateAdapter = true) requests. Each @Json annotation fixes the JSON key, and every
 * property starts as an empty string or empty list rather than null.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Item for an alert response
 */
@JsonClass(generateAdapter = true)
class GetAssetAlertItem {
    @Json(name = "id")
    public var id: String? = ""

    @Json(name = "externalId")
    public var externalId: String? = ""

    @Json(name = "email")
    public var email: String? = ""

    @Json(name = "phoneNumber")
    public var phoneNumber: String? = ""

    @Json(name = "mobileNumber")
    public var mobileNumber: String? = ""

    @Json(name = "carrier")
    public var carrier: String? = ""

    @Json(name = "timezone")
    public var timezone: String? = ""

    @Json(name = "language")
    public var language: String? = ""

    /**
     * measurement is the only String property declared non-nullable, so it cannot hold null.
     */
    @Json(name = "measurement")
    public var measurement: String = ""

    @Json(name = "enabled")
    public var enabled: String? = ""

    @Json(name = "configId")
    public var configId: String? = ""

    @Json(name = "types")
    public var types: MutableList<Long>? = mutableListOf()

    @Json(name = "assets")
    public var assets: MutableList<AssetItem>? = mutableListOf()

    /**
     * Explicit no-argument constructor, so instances can be created empty and filled property by
     * property.
     */
    constructor()

    /**
     * Asset details associated with the alert
     */
    @JsonClass(generateAdapter = true)
    public class AssetItem {
        @Json(name = "id")
        public var id: String? = ""

        @Json(name = "name")
        public var name: String? = ""

        @Json(name = "configId")
        public var configId: String? = ""
    }
}
