package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.DeviceSearchResult
import com.squareup.moshi.JsonClass

/**
 * The response wrapper for the Device Search API.
 */
@JsonClass(generateAdapter = true)
class DeviceSearchResponse : ResponseBase<DeviceSearchResult>() {
    /**
     * Defaults to an empty result, so a missing "results" is not null. An explicit null still
     * replaces it.
     */
    override var results: DeviceSearchResult? = DeviceSearchResult()
}
