/*
 * Carries the fields of an asset patch, each wrapped in Optional or OptionalNullable and
 * defaulting to null.
 */
package com.melrotro.viper.api.json.request.dccs

import com.melrotro.viper.model.Optional
import com.melrotro.viper.model.OptionalNullable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name uses Optional, while the other five use OptionalNullable; each field is also nullable,
 * with null as its default.
 */
@JsonClass(generateAdapter = true)
data class AssetsPatchRequest(
    @Json(name = "name")
    val name: Optional<String>? = null,
    @Json(name = "vehicleMake")
    val vehicleMake: OptionalNullable<String>? = null,
    @Json(name = "vehicleModel")
    val vehicleModel: OptionalNullable<String>? = null,
    @Json(name = "vehicleYear")
    val vehicleYear: OptionalNullable<String>? = null,
    @Json(name = "vin")
    val vin: OptionalNullable<String>? = null,
    @Json(name = "installType")
    val installType: OptionalNullable<String>? = null
)
