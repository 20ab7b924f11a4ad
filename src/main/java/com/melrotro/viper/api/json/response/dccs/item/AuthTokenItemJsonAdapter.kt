/*
 * Converts AuthTokenItem to and from JSON objects with Moshi. fromJson reads the three keys into
 * locals, then copies them onto a new item, keeping that item's defaults for any key that never
 * appeared. accessToken and expiration reject an explicit null, while refreshToken accepts one.
 * toJson always writes all three keys.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthTokenItemJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenItem>() {

    /**
     * Positions map to the when branches in fromJson: accessToken 0, expiration 1, refreshToken 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken", "expiration", "refreshToken"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "accessToken"
    )

    /**
     * Carries the JSON key expiration into the property expirationInMilleseconds.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "expirationInMilleseconds"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "refreshToken"
    )

    override fun fromJson(reader: JsonReader): AuthTokenItem {
        var accessToken: String? = null

        var expirationInMilleseconds: Long? = null

        var refreshToken: String? = null
        // Records whether refreshToken appeared at all, because the value alone cannot tell
        // {"refreshToken":null}, which stores null, from a missing key, which keeps "".
        var hasRefreshToken = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'accessToken' was null at ${reader.path}"
                        )
                }
                1 -> {
                    // The error text names the property expirationInMilleseconds, not the JSON key
                    // expiration.
                    expirationInMilleseconds = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'expirationInMilleseconds' was null at " +
                                reader.path
                        )
                }
                2 -> {
                    hasRefreshToken = true
                    refreshToken = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent expiration leaves 0, which makes the expiration getter return null; an absent
        // accessToken leaves the empty string.
        return AuthTokenItem().apply {
            this.accessToken = accessToken ?: this.accessToken
            this.expirationInMilleseconds = expirationInMilleseconds ?: this.expirationInMilleseconds
            this.refreshToken = if (hasRefreshToken) refreshToken else this.refreshToken
        }
    }

    override fun toJson(writer: JsonWriter, value: AuthTokenItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expiration")
        // Written under the key expiration, the same key fromJson reads.
        longAdapter.toJson(writer, value.expirationInMilleseconds)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AuthTokenItem").append(')')
    }
}
