package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.EmptyResult
import com.squareup.moshi.JsonClass

/**
 * Class representation of a response wrapper with a null result.
 */
@JsonClass(generateAdapter = true)
class EmptyResponse : ResponseBase<EmptyResult>() {
    /**
     * Defaults to null, and stays null when the JSON has no results.
     */
    override var results: EmptyResult? = null
}
