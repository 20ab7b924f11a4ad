/*
 * Converts AlertsPostRequest to and from JSON by walking Moshi's reader and writer directly.
 * fromJson matches each key to an index in options, reads its value through one of three child
 * adapters, and records which nullable keys appeared. It then copies those values onto a default
 * instance, so absent keys keep their constructor defaults. toJson writes all ten keys in a fixed
 * order. The order of the options list must match the indices in fromJson's when branches.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlertsPostRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlertsPostRequest>() {
  /**
   * selectName returns positions in this list, so 0 is email and 9 is language; reordering it
   * without the when branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phoneNumber",
      "mobileNumber", "carrier", "measurement", "enabled", "types", "assets", "timezone",
      "language")

  /**
   * email is the one non-null property, so its null check is done by hand in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  /**
   * Shared by types and assets; a JSON array of strings becomes Array<String>, and a JSON null
   * becomes null.
   */
  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "types")

  override fun fromJson(reader: JsonReader): AlertsPostRequest {
    var email: String? = null
    var phoneNumber: String? = null
    var mobileNumber: String? = null
    var carrier: String? = null
    var measurement: String? = null
    var enabled: String? = null
    var types: Array<String>? = null
    var assets: Array<String>? = null
    var timezone: String? = null
    var language: String? = null
    // The Set flags separate a missing key from a key given as null: only present keys replace the
    // default in the final copy.
    var phoneNumberSet: Boolean = false
    var mobileNumberSet: Boolean = false
    var carrierSet: Boolean = false
    var measurementSet: Boolean = false
    var enabledSet: Boolean = false
    var typesSet: Boolean = false
    var assetsSet: Boolean = false
    var timezoneSet: Boolean = false
    var languageSet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local, so a repeated key keeps its last value.
      when (reader.selectName(options)) {
        // A JSON null for email is rejected with the reader path, e.g. {"email":null}; a missing
        // email key leaves the local null and later falls back to "".
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'email' was null at " + reader.path)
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

        6 -> {
          types = nullableArrayOfStringAdapter.fromJson(reader)
          typesSet = true
        }

        7 -> {
          assets = nullableArrayOfStringAdapter.fromJson(reader)
          assetsSet = true
        }

        8 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          timezoneSet = true
        }

        9 -> {
          language = nullableStringAdapter.fromJson(reader)
          languageSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both consumed so that the next selectName lands on a key
          // rather than on the skipped value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"email":"a@b","types":["x"]} gives email "a@b", types ["x"] and eight nulls,
    // while {} gives email "" and ten defaults.
    val result = AlertsPostRequest()
    return result.copy(
        email = email ?: result.email,
        phoneNumber = if (phoneNumberSet) phoneNumber else result.phoneNumber,
        mobileNumber = if (mobileNumberSet) mobileNumber else result.mobileNumber,
        carrier = if (carrierSet) carrier else result.carrier,
        measurement = if (measurementSet) measurement else result.measurement,
        enabled = if (enabledSet) enabled else result.enabled,
        types = if (typesSet) types else result.types,
        assets = if (assetsSet) assets else result.assets,
        timezone = if (timezoneSet) timezone else result.timezone,
        language = if (languageSet) language else result.language
    )
  }

  /**
   * A null request cannot be written directly; callers needing that wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AlertsPostRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten names are written even for null values; the JsonWriter's serializeNulls setting
    // decides whether those null pairs appear in the output.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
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
    writer.name("types")
    nullableArrayOfStringAdapter.toJson(writer, value.types)
    writer.name("assets")
    nullableArrayOfStringAdapter.toJson(writer, value.assets)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value.timezone)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AlertsPostRequest)"
}
