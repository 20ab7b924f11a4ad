/*
 * Handles JSON for AssetHistoryResponse, reading and writing an object with results, errors, path
 * and requestMethod. The constructor fetches one adapter per value type from Moshi, sharing a
 * single string adapter between path and requestMethod. fromJson walks the keys into locals,
 * marking each one as seen, then overwrites only the seen properties of a freshly built response.
 * toJson emits every key in a set order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AssetHistoryResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetHistoryResponse>() {
    /**
     * Indices follow this order, from results at 0 to requestMethod at 3, and the when in fromJson
     * depends on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results",
            "errors",
            "path",
            "requestMethod")

    private val nullableAssetHistoryResultAdapter: JsonAdapter<AssetHistoryResult?> =
            moshi.adapter(AssetHistoryResult::class.java, emptySet(), "results")

    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
                    emptySet(), "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AssetHistoryResponse" + ")"

    override fun fromJson(reader: JsonReader): AssetHistoryResponse {
        var results: AssetHistoryResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        // Each flag turns true once its key is read, even if the value was JSON null, so absent
        // and null keys are handled differently.
        var `results$set` = false
        var `errors$set` = false
        var `path$set` = false
        var `requestMethod$set` = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.nullableAssetHistoryResultAdapter.fromJson(reader)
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
                    // Skipping only the name would leave its value unread and misalign the next
                    // selectName call.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"errors":[],"requestMethod":"GET"} gives an empty errors list and
        // requestMethod GET, while results and path stay as a fresh instance has them.
        return AssetHistoryResponse().apply {
            this.results = if (`results$set`) results else this.results
            this.errors = if (`errors$set`) errors else this.errors
            this.path = if (`path$set`) path else this.path
            this.requestMethod = if (`requestMethod$set`) requestMethod else this.requestMethod
        }
    }

    override fun toJson(writer: JsonWriter, value: AssetHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // Null properties are still handed to their adapters; the writer's serializeNulls setting
        // decides whether a null or nothing is emitted.
        this.nullableAssetHistoryResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }
}
