/*
 * Maps an AirtimeHistoryResponse to and from a JSON object with the keys results, errors, path and
 * requestMethod. Each value type gets its adapter from Moshi once, in the constructor, and the two
 * string keys reuse one string adapter. Decoding gathers values into locals with matching set
 * flags and applies only the flagged ones to a new response. Encoding always writes the four keys
 * in the same order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AirtimeHistoryResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AirtimeHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirtimeHistoryResponse>() {

    /**
     * selectName returns an index into this list, so reordering it would send values into the
     * wrong when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results",
            "errors",
            "path",
            "requestMethod")

    private val nullableAirtimeHistoryResultAdapter: JsonAdapter<AirtimeHistoryResult?> =
            moshi.adapter(AirtimeHistoryResult::class.java, emptySet(), "results")

    /**
     * The element type has to be spelled out through Types.newParameterizedType, since a bare list
     * class carries no ErrorModel element type.
     */
    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
                    emptySet(), "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "path")

    override fun fromJson(reader: JsonReader): AirtimeHistoryResponse {
        var results: AirtimeHistoryResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        var `results$set` = false
        var `errors$set` = false
        var `path$set` = false
        var `requestMethod$set` = false

        reader.beginObject()
        // A key repeated in the input is decoded again and the later value wins, since each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.nullableAirtimeHistoryResultAdapter.fromJson(reader)
                    `results$set` = true
                }
                1 -> {
                    errors = this.nullableMutableListOfErrorModelAdapter.fromJson(reader)
                    `errors$set` = true
                }
                2 -> {
                    path = this.nullableStringAdapter.fromJson(reader)
                    `path$set` = true
                }
                3 -> {
                    requestMethod = this.nullableStringAdapter.fromJson(reader)
                    `requestMethod$set` = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave the property as the new instance starts it rather than forcing null,
        // while a key sent as null does set null.
        return AirtimeHistoryResponse().apply {
            this.results = if (`results$set`) results else this.results
            this.errors = if (`errors$set`) errors else this.errors
            this.path = if (`path$set`) path else this.path
            this.requestMethod = if (`requestMethod$set`) requestMethod else this.requestMethod
        }
    }

    override fun toJson(writer: JsonWriter, value: AirtimeHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        this.nullableAirtimeHistoryResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "AirtimeHistoryResponse" + ")"
}
