package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Forgot password POST request.
 *
 * @property username Username.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordPostRequest(
    @Json(name = "username")
    val username: String
)
