/*
 * Holds a decoded autocomplete reply: a status string and its list of place predictions.
 */
package com.melrotro.viper.api.json.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteResponse(@Json(name = "status") val status: String,
                                @Json(name = "predictions") val predictions: List<Prediction>)
