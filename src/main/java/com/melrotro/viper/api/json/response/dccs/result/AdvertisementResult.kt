/*
 * Pairs a url with display text, both required, for an advertisement response.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json

class AdvertisementResult(
    @Json(name = "url") val url: String,
    @Json(name = "text") val text: String
) : ResultBase
