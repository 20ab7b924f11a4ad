/*
 * Converts an AdvertisementResponse to and from a JSON object with the keys results and error.
 * Each key is handled by a nullable adapter that Moshi supplies once, when this adapter is built.
 * Reading collects values into locals and calls the constructor at the end, so a missing key
 * leaves that property null. Writing emits both keys in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.model.`object`.Advertisement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertisementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisementResponse>() {
    /**
     * selectName returns 0 for results, 1 for error and -1 for any other key, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results",
            "error")

    private val nullableAdvertisementAdapter: JsonAdapter<Advertisement?> =
            moshi.adapter(Advertisement::class.java, emptySet(), "results")

    private val nullableErrorModelAdapter: JsonAdapter<ErrorModel?> =
            moshi.adapter(ErrorModel::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AdvertisementResponse" + ")"

    override fun fromJson(reader: JsonReader): AdvertisementResponse {
        var results: Advertisement? = null
        var error: ErrorModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> results = this.nullableAdvertisementAdapter.fromJson(reader)
                1 -> error = this.nullableErrorModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects included, so the next key
                    // lines up.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertisementResponse(
                results = results,
                error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertisementResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        this.nullableAdvertisementAdapter.toJson(writer, value.results)
        writer.name("error")
        this.nullableErrorModelAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
