/*
 * Binds a reply whose results part is an AirIdLookupResult; errors, path and requestMethod come
 * from ResponseBase.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AirIdLookupResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AirIdLookupResponse : ResponseBase<AirIdLookupResult>() {
    override var results: AirIdLookupResult? = null
}
