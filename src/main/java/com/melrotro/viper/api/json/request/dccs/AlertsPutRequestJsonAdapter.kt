/*
 * Reads and writes AlertsPutRequest as a JSON object through Moshi, sharing one string adapter
 * across the eight optional string properties and using an array adapter for assets. fromJson
 * matches each name against a fixed options table by index and records which optional keys
 * appeared. It then rebuilds the object so that absent keys keep the constructor defaults while
 * explicit nulls stay null. toJson writes all nine names in one fixed order, and a missing or null
 * assets array makes a read fail.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlertsPutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AlertsPutRequest>() {
    /**
     * selectName returns the position of the name in this list, so this order must match the when
     * branches in fromJson, from 0 for email through 8 for language.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("email", "phoneNumber", "mobileNumber", "carrier", "measurement", "enabled", "assets", "timezone", "language")

    /**
     * One adapter is reused for all eight nullable string properties, both when reading and when
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Converts assets between a JSON array and Array<String>.
     */
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java),
        emptySet(), "assets")

    override fun toString(): String = "GeneratedJsonAdapter(${"AlertsPutRequest"})"

    /**
     * For {"assets":["a"],"x":1}, the loop stores assets, skips x and leaves every Set flag false,
     * so every other value in the result comes from the constructor defaults.
     */
    override fun fromJson(reader: JsonReader): AlertsPutRequest {
        var email: String? = null
        var phoneNumber: String? = null
        var mobileNumber: String? = null
        var carrier: String? = null
        var measurement: String? = null
        var enabled: String? = null
        var assets: Array<String>? = null
        var timezone: String? = null
        var language: String? = null

        // The Set flags tell a key that was present with null apart from a key that was absent.
        // Assets needs no flag because a null there is rejected outright.
        var emailSet = false
        var phoneNumberSet = false
        var mobileNumberSet = false
        var carrierSet = false
        var measurementSet = false
        var enabledSet = false
        var timezoneSet = false
        var languageSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options. Both the name and its value are
            // skipped, so unknown keys do not fail the read.
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                1 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    phoneNumberSet = true
                }
                2 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mobileNumberSet = true
                }
                3 -> {
                    carrier = nullableStringAdapter.fromJson(reader)
                    carrierSet = true
                }
                4 -> {
                    measurement = nullableStringAdapter.fromJson(reader)
                    measurementSet = true
                }
                5 -> {
                    enabled = nullableStringAdapter.fromJson(reader)
                    enabledSet = true
                }
                // An explicit null for assets throws here, while a missing assets key is caught
                // after the loop with a different message.
                6 -> {
                    assets = arrayOfStringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'assets' was null at ${reader.path}")
                }
                7 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                    timezoneSet = true
                }
                8 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    languageSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if ( assets == null) {
            throw JsonDataException("Required property 'assets' missing at ${reader.path}")
        }

        // Built with only the required property so absent fields fall back to the constructor defaults.
        val localInstance = AlertsPutRequest(assets = assets)
        // Each optional value comes from the JSON if its key appeared and from the defaults
        // instance otherwise. So {"assets":[]} yields email "" while {"assets":[],"email":null}
        // yields email null.
        return AlertsPutRequest(
            email = if (emailSet) email else localInstance.email,
            phoneNumber = if (phoneNumberSet) phoneNumber else localInstance.phoneNumber,
            mobileNumber = if (mobileNumberSet) mobileNumber else localInstance.mobileNumber,
            carrier = if (carrierSet) carrier else localInstance.carrier,
            measurement = if (measurementSet) measurement else localInstance.measurement,
            enabled = if (enabledSet) enabled else localInstance.enabled,
            assets = assets,
            timezone = if (timezoneSet) timezone else localInstance.timezone,
            language = if (languageSet) language else localInstance.language
        )
    }

    /**
     * Writes all nine names in the same order as options, with no check for null values in the
     * optional properties.
     */
    override fun toJson(writer: JsonWriter, value: AlertsPutRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.name("carrier")
        nullableStringAdapter.toJson(writer, value.carrier)
        writer.name("measurement")
        nullableStringAdapter.toJson(writer, value.measurement)
        writer.name("enabled")
        nullableStringAdapter.toJson(writer, value.enabled)
        // Assets is non-nullable, so an array is always written here.
        writer.name("assets")
        arrayOfStringAdapter.toJson(writer, value.assets)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)

        writer.endObject()
    }
}
