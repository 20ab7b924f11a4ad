package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A @JsonClass-generated Moshi JsonAdapter for ForgotPasswordPostRequest
 *
 * Used to convert to and from JSON by Moshi.
 *
 * @param moshi Moshi instance.
 * @property options Moshi JSON reader options.
 * @property stringAdapter JsonAdapter for String.
 */
@Suppress("unused")
class ForgotPasswordPostRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordPostRequest>() {
    /**
     * selectName returns 0 for "username" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * Converts from JSON reader to forgot password POST request.
     *
     * @param reader JsonReader.
     *
     * @return ForgotPasswordPostRequest.
     */
    override fun fromJson(reader: JsonReader): ForgotPasswordPostRequest {
        // The flag, not the nullable local, decides whether the field was present in the input.
        var usernameSet = false
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "username" throws here; a duplicate key keeps the last value
                    // read.
                    username = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
                    usernameSet = true
                }
                -1 -> {
                    // Any other field is consumed and discarded so the loop can move on to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An object without "username" fails here, so the non-null assertion below never sees
        // null.
        if(!usernameSet) throw JsonDataException("Required property 'username' missing at ${reader.path}")
        return ForgotPasswordPostRequest(
            username = username!!,
        )
    }

    /**
     * Convert from ForgotPasswordPostRequest to JSON writer.
     *
     * @param writer JsonWriter object.
     * @param value ForgotPasswordPostRequest.
     */
    override fun toJson(writer: JsonWriter, value: ForgotPasswordPostRequest?) {
        // Writing a null request throws instead of emitting JSON null.
        if(value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    /**
     * Gets forgot password POST request model class name as string.
     *
     * @return ForgotPasswordPostRequest model class name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordPostRequest)"
}
