/*
 * Binds a reply whose results value is a CarriersResult, overriding the base property with one
 * that starts as null.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.CarriersResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarriersResponse : ResponseBase<CarriersResult>() {
    override var results: CarriersResult? = null
}
