/*
 * Carries a login response's auth token and user, each defaulting to an empty instance, so neither
 * is null when absent.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AuthTokenItem
import com.melrotro.viper.api.json.response.dccs.item.UserItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginResult: ResultBase {

    @Json(name = "authToken")
    var authToken: AuthTokenItem = AuthTokenItem()

    @Json(name = "user")
    var user: UserItem = UserItem()
}
