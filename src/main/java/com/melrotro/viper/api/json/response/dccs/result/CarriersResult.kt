/*
 * Holds two lists of carrier names, each defaulting to an empty list when the JSON omits it.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarriersResult : ResultBase {
    @Json(name = "internationalCarriers")
    var internationalCarriers: MutableList<String> = ArrayList()

    @Json(name = "carriers")
    var carriers: MutableList<String> = ArrayList()
}
