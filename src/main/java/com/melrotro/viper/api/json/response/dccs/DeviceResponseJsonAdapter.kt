/*
 * Reads and writes DeviceResponse as a JSON object whose single required key, results, holds a
 * DeviceItem. Unknown keys are skipped. A missing or null results makes reading fail with a
 * JsonDataException that carries the reader's path.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for [DeviceResponse].
 *
 * @property options the names that may appear in the input JSON.
 */
class DeviceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val deviceItemAdapter: JsonAdapter<DeviceItem> =
        moshi.adapter(DeviceItem::class.java, emptySet(), "results")

    override fun fromJson(reader: JsonReader): DeviceResponse {
        var results: DeviceItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null is rejected here, before the key-missing check below is
                // reached.
                0 -> results = this.deviceItemAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'results' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If results was never set, the key was absent and reading fails. A repeated key leaves
        // the last value.
        return results?.let {
            DeviceResponse(results=it)
        } ?: throw JsonDataException("Required property 'results' missing at ${reader.path}")
    }

    override fun toJson(writer: JsonWriter, value: DeviceResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        this.deviceItemAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("DeviceResponse").append(')')
    }
}
