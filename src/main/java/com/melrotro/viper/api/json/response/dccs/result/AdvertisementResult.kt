package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json

/**
 * Maps the url and text keys of an advertisement response.
 */
class AdvertisementResult(
    @Json(name = "url") url: String,
    @Json(name = "text") text: String
) : ResultBase
