/*
 * Login response whose results default to an empty LoginResult and whose success check also needs
 * a usable token and user.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.LoginResult
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResponse : ResponseBase<LoginResult>() {
    private var _results: LoginResult? = LoginResult()

    override var results: LoginResult?
        get() = _results
        set(value) {
            this._results = value
        }

    /**
     * Null results count as failure; for example, empty errors with a non-empty token but user.id
     * 0 still gives false.
     */
    override val isSuccessful: Boolean
        get() = super.isSuccessful && _results?.let {
            it.authToken.accessToken.isNotEmpty() && it.user.id > 0L
        } ?: false
}
