/*
 * Holds an access token, an optional refresh token and an expiration time in epoch milliseconds,
 * read from the JSON key expiration.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
class AuthTokenItem {
    @Json(name = "accessToken")
    var accessToken: String = ""

    @Json(name = "refreshToken")
    var refreshToken: String? = ""

    @Json(name = "expiration")
    var expirationInMilleseconds: Long = 0

    /**
     * Only a positive millisecond count yields a Date; the default 0, or any negative value, gives
     * null, while 1000 gives one second after the epoch.
     */
    val expiration : Date? get() {
        return if (expirationInMilleseconds > 0) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = expirationInMilleseconds
            calendar.time
        } else {
            null
        }
    }
}
