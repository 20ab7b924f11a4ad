/*
 * Converts RegisterDeviceTokenPostRequest to and from a JSON object with Moshi. fromJson reads
 * each known key into a nullable local, skips unknown keys, and then requires five fields while
 * letting modifiedDate fall back to its default. toJson writes all six fields in a fixed order
 * through one shared String adapter.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegisterDeviceTokenPostRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDeviceTokenPostRequest>() {

    /**
     * The when branches in fromJson switch on the index of each name here, so adding or reordering
     * a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "urbanAirshipToken", "appVersion", "platform", "appName", "modifiedDate")

    /**
     * One String adapter serves all six fields in both directions, since every field is a non-null
     * String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): RegisterDeviceTokenPostRequest {
        // Each local stays null until its key is read, which is how fromJson tells a missing key
        // apart from a present one.
        var token: String? = null
        var urbanAirshipToken: String? = null
        var appVersion: String? = null
        var platform: String? = null
        var appName: String? = null
        var modifiedDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 for a key not listed; that
            // key's name and value are skipped, so extra keys are tolerated.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected for every field, including modifiedDate, even
                // though an absent modifiedDate is allowed.
                0 -> token = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'token' was null at ${reader.path}")
                1 -> urbanAirshipToken = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'urbanAirshipToken' was null at ${reader.path}")
                2 -> appVersion = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'appVersion' was null at ${reader.path}")
                3 -> platform = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'platform' was null at ${reader.path}")
                4 -> appName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'appName' was null at ${reader.path}")
                5 -> modifiedDate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'modifiedDate' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Build with the default modifiedDate first, then override it only if it was present
        val result = RegisterDeviceTokenPostRequest(
            token = token ?: throw JsonDataException("Required property 'token' missing at ${reader.path}"),
            urbanAirshipToken = urbanAirshipToken ?: throw JsonDataException("Required property 'urbanAirshipToken' missing at ${reader.path}"),
            appVersion = appVersion ?: throw JsonDataException("Required property 'appVersion' missing at ${reader.path}"),
            platform = platform ?: throw JsonDataException("Required property 'platform' missing at ${reader.path}"),
            appName = appName ?: throw JsonDataException("Required property 'appName' missing at ${reader.path}")
        )
        // For example, a body without a modifiedDate key leaves the local null, so the copy keeps
        // the empty-string default, while "modifiedDate":"x" yields "x".
        return result.copy(modifiedDate = modifiedDate ?: result.modifiedDate)
    }

    /**
     * Every field is written, so an empty modifiedDate is still sent as an empty string rather
     * than being left out.
     */
    override fun toJson(writer: JsonWriter, value: RegisterDeviceTokenPostRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value.token)
        writer.name("urbanAirshipToken"); stringAdapter.toJson(writer, value.urbanAirshipToken)
        writer.name("appVersion"); stringAdapter.toJson(writer, value.appVersion)
        writer.name("platform"); stringAdapter.toJson(writer, value.platform)
        writer.name("appName"); stringAdapter.toJson(writer, value.appName)
        writer.name("modifiedDate"); stringAdapter.toJson(writer, value.modifiedDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDeviceTokenPostRequest)"
}
