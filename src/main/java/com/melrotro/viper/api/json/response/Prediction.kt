/*
 * Holds one autocomplete suggestion: its display text and the place id carried as place_id in
 * JSON.
 */
package com.melrotro.viper.api.json.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Prediction(@Json(name = "description") val description: String,
                      @Json(name = "place_id") val placeId: String)
