/*
 * Maps JSON objects to and from CurrentAirtimePlanResponse through the keys results, errors, path
 * and requestMethod. fromJson reads the whole object into locals, using a bitmask to note which
 * keys appeared, then builds a response and copies over only the noted fields. toJson writes every
 * key in a fixed order. Each delegate adapter is resolved once from the Moshi instance and reused
 * on every call.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.CurrentAirtimePlanResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for [CurrentAirtimePlanResponse].
 *
 * @property options the names that may appear in the input JSON.
 */
class CurrentAirtimePlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentAirtimePlanResponse>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * depend on it, so reordering this list shifts the indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path", "requestMethod")

    private val nullableCurrentAirtimePlanResultAdapter: JsonAdapter<CurrentAirtimePlanResult?> =
        moshi.adapter(CurrentAirtimePlanResult::class.java, emptySet(), "results")

    /**
     * The parameterized type makes Moshi supply a list adapter whose elements are decoded as
     * ErrorModel.
     */
    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java), emptySet(), "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): CurrentAirtimePlanResponse {
        var results: CurrentAirtimePlanResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        // Bits 0x1, 0x2, 0x4 and 0x8 mark results, errors, path and requestMethod as present. For
        // example, {"requestMethod":"GET"} leaves the mask at 0x8.
        var selectedParams = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not in options, so its name and value are both
            // skipped and the reader stays aligned for the next key.
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.nullableCurrentAirtimePlanResultAdapter.fromJson(reader)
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

        // The constructor's results default is null, so for results an absent key and an explicit
        // null end the same. For the other three fields, only keys with their bit set replace the
        // constructor's values.
        val result = CurrentAirtimePlanResponse()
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

    override fun toJson(writer: JsonWriter, value: CurrentAirtimePlanResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all four names whether or not their values are null.
        writer.beginObject()
        writer.name("results")
        this.nullableCurrentAirtimePlanResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentAirtimePlanResponse)"
    }
}
