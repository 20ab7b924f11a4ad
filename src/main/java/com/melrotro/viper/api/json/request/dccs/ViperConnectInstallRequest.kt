package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model representing a request to register a Viper Connect install
 * @param name -> name of the install
 * @param description -> short description of install
 * @param vin -> customer's vehicle vin
 * @param year -> vehicle year
 * @param make -> vehicle make
 * @param model -> vehicle model
 * @param isNew -> "isNew" flag of the install
 * @param installType -> type of install
 */

@JsonClass(generateAdapter = true)
data class ViperConnectInstallRequest(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "vin") val vin: String,
    @Json(name = "year") val year: String,
    @Json(name = "make") val make: String,
    @Json(name = "model") val model: String,
    @Json(name = "isNew") val isNew: Boolean,
    @Json(name = "installType") val installType: String?
)
