/*
 * Holds the body of an asset update request as a Moshi-mapped data class; only name is required,
 * the vehicle and status fields may be null, and newlyAddedToThisAccount defaults to false.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetsPutRequest(
    @Json(name = "name") val name: String,
    @Json(name = "vehicleMake") val vehicleMake: String?,
    @Json(name = "vehicleModel") val vehicleModel: String?,
    @Json(name = "vehicleYear") val vehicleYear: String?,
    @Json(name = "vin") val vin: String?,
    @Json(name = "motorClubStatus") val motorClubStatus: String?,
    @Json(name = "installType") val installType: String?,
    @Json(name = "newlyAddedToThisAccount") val newlyAddedToThisAccount: Boolean = false
)
