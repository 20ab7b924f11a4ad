package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.CurrentAirtimePlanResult
import com.squareup.moshi.JsonClass

/**
 * The response wrapper for the Current Airtime Plan API.
 */
@JsonClass(generateAdapter = true)
class CurrentAirtimePlanResponse : ResponseBase<CurrentAirtimePlanResult>() {
    /**
     * Defaults to null, so a response without "results" has no result.
     */
    override var results: CurrentAirtimePlanResult? = null
}
