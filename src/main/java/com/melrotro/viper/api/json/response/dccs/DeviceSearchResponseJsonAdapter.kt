/*
 * Converts between JSON objects and DeviceSearchResponse using the keys results, errors, path and
 * requestMethod. fromJson reads every key before building anything, tracks present keys in a
 * bitmask, and assigns only those fields onto a new response, so absent keys keep the
 * constructor's values. toJson writes the four keys in fixed order. The delegate adapters are
 * resolved once from the supplied Moshi.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.DeviceSearchResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for [DeviceSearchResponse].
 *
 * @property options the names that may appear in the input JSON.
 */
class DeviceSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceSearchResponse>() {
    /**
     * Indexes 0 to 3 returned by selectName follow this order and are what the when branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path", "requestMethod")

    private val nullableDeviceSearchResultAdapter: JsonAdapter<DeviceSearchResult?> =
        moshi.adapter(DeviceSearchResult::class.java, emptySet(), "results")

    /**
     * Requests a list adapter for MutableList<ErrorModel> so each array element is decoded as an
     * ErrorModel.
     */
    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java), emptySet(), "errors")

    /**
     * Shared by path and requestMethod, both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): DeviceSearchResponse {
        var results: DeviceSearchResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        // Bits 0x1 results, 0x2 errors, 0x4 path and 0x8 requestMethod record which keys appeared,
        // so an explicit null can be told apart from a missing key.
        var selectedParams = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A repeated key is decoded again and its later value wins.
                    results = this.nullableDeviceSearchResultAdapter.fromJson(reader)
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

        // The constructor gives results a fresh DeviceSearchResult, so the mask matters here. For
        // {} the bit 0x1 stays clear and that empty result is kept, while for {"results":null} the
        // bit is set and results becomes null.
        val result = DeviceSearchResponse()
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

    override fun toJson(writer: JsonWriter, value: DeviceSearchResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, including a null results.
        writer.beginObject()
        writer.name("results")
        this.nullableDeviceSearchResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceSearchResponse)"
    }
}
