package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.ResultBase
import com.squareup.moshi.Json

/**
 * Fields shared by all DCCS JSON responses.
 */
abstract class ResponseBase<T : ResultBase> {
    @Json(name = "errors") var errors: MutableList<ErrorModel>? = null
    @Json(name = "path") var path: String? = null
    @Json(name = "requestMethod") var requestMethod: String? = null

    @Json(name = "results") abstract var results: T?

    /**
     * The first error's code, or OK's (0) when there is none, as isSuccessful counts it.
     */
    open val statusCode: Int
        get() = errors?.let {
            if (it.isEmpty()) {
                0
            } else {
                it[0].code
            }
        } ?: 0

    /**
     * An empty list also counts as success; any error entry means failure.
     */
    open val isSuccessful: Boolean
        get() = errors?.isEmpty() ?: true // a null errors field indicates success
}
