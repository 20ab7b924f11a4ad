/*
 * Converts JSON objects to and from CarriersResponse through the keys results, errors, path and
 * requestMethod. Reading passes each known key's value to the delegate adapter for its type,
 * records the keys seen in a bitmask, and builds the response only after the object closes.
 * Writing emits all four keys in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.CarriersResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for [CarriersResponse].
 *
 * @property options the names that may appear in the input JSON.
 */
class CarriersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarriersResponse>() {
    /**
     * The order here sets the indexes selectName returns (results 0, errors 1, path 2,
     * requestMethod 3), and these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "results", "errors", "path",
        "requestMethod"
    )

    private val nullableCarriersResultAdapter: JsonAdapter<CarriersResult?> =
        moshi.adapter(CarriersResult::class.java, emptySet(), "results")

    /**
     * Builds the MutableList<ErrorModel> type so Moshi supplies a list adapter that decodes each
     * element as an ErrorModel.
     */
    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java), emptySet(),
            "errors")

    /**
     * Also used for requestMethod, since both fields are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): CarriersResponse {
        var results: CarriersResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        // The bitmask uses 0x1 for results, 0x2 for errors, 0x4 for path and 0x8 for
        // requestMethod. For example, {"path":null,"errors":[]} ends at 0x6. This tells a key sent
        // as null apart from a key that is absent.
        var selectedParams = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If a key repeats, it is read again and the later value replaces the earlier
                    // one.
                    results = this.nullableCarriersResultAdapter.fromJson(reader)
                    selectedParams = selectedParams or 0x1
                }
                1 -> {
                    errors = this.nullableMutableListOfErrorModelAdapter.fromJson(reader)
                    selectedParams = selectedParams or 0x2
                }
                2 -> {
                    path = this.nullableStringAdapter.fromJson(reader)
                    selectedParams = selectedParams or 0x4
                }
                3 -> {
                    requestMethod = this.nullableStringAdapter.fromJson(reader)
                    selectedParams = selectedParams or 0x8
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Fields are assigned after construction, so an absent key keeps the constructor's value
        // and an explicit null overwrites it. With mask 0x6, only errors and path are set.
        val result = CarriersResponse()
        if (selectedParams and 0x1 == 0) {
            // No results in the JSON. Leave default
        } else {
            result.results = results
        }
        if (selectedParams and 0x2 == 0) {
            // No errors in the JSON. Leave default
        } else {
            result.errors = errors
        }
        if (selectedParams and 0x4 == 0) {
            // No path in the JSON. Leave default
        } else {
            result.path = path
        }
        if (selectedParams and 0x8 == 0) {
            // No requestMethod in the JSON. Leave default
        } else {
            result.requestMethod = requestMethod
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: CarriersResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written even when the property is null, because nothing records which
        // keys were present when the object was read.
        writer.beginObject()
        writer.name("results")
        this.nullableCarriersResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarriersResponse)"
    }
}
