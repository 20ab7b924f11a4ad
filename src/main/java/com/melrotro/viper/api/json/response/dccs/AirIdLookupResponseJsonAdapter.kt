/*
 * Converts an AirIdLookupResponse to and from a JSON object keyed results, errors, path and
 * requestMethod. The constructor asks Moshi once for an adapter per value type, and path and
 * requestMethod share one string adapter. fromJson stores each key it meets in a local plus a
 * flag, then builds an empty response and copies in only the flagged values. toJson writes all
 * four keys in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.AirIdLookupResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AirIdLookupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirIdLookupResponse>() {
    /**
     * Order must match the when branches in fromJson: selectName gives results 0, errors 1, path
     * 2, requestMethod 3, and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results",
            "errors",
            "path",
            "requestMethod")

    private val nullableAirIdLookupResultAdapter: JsonAdapter<AirIdLookupResult?> =
            moshi.adapter(AirIdLookupResult::class.java, emptySet(), "results")

    /**
     * Types.newParameterizedType keeps the ErrorModel element type, which a plain class literal
     * for the list would lose.
     */
    private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
                    emptySet(), "errors")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AirIdLookupResponse" + ")"

    override fun fromJson(reader: JsonReader): AirIdLookupResponse {
        var results: AirIdLookupResult? = null
        var errors: MutableList<ErrorModel>? = null
        var path: String? = null
        var requestMethod: String? = null
        // The flags tell a key that is present with a JSON null apart from a key that is absent.
        var `results$set` = false
        var `errors$set` = false
        var `path$set` = false
        var `requestMethod$set` = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.nullableAirIdLookupResultAdapter.fromJson(reader)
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
        // Example: {"results":null,"path":"/a","x":1} sets results to null and path to /a, skips
        // x, and leaves errors and requestMethod as a fresh instance has them.
        return AirIdLookupResponse().apply {
            this.results = if (`results$set`) results else this.results
            this.errors = if (`errors$set`) errors else this.errors
            this.path = if (`path$set`) path else this.path
            this.requestMethod = if (`requestMethod$set`) requestMethod else this.requestMethod
        }
    }

    override fun toJson(writer: JsonWriter, value: AirIdLookupResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property still goes to its adapter; whether the writer emits null or drops the
        // key follows its serializeNulls setting.
        writer.name("results")
        this.nullableAirIdLookupResultAdapter.toJson(writer, value.results)
        writer.name("errors")
        this.nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
        writer.name("path")
        this.nullableStringAdapter.toJson(writer, value.path)
        writer.name("requestMethod")
        this.nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }
}
