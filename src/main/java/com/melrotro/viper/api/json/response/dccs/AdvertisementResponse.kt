/*
 * Holds a decoded reply carrying one optional advertisement and one optional error model.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.model.`object`.Advertisement
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdvertisementResponse (
    val results: Advertisement?,
    val error: ErrorModel?
)
