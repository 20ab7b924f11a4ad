/*
 * Converts LoginResponse to and from a JSON object with four named fields. fromJson makes one pass
 * over the object, matches each name to an index through options and decodes its value with one of
 * the delegate adapters taken from the Moshi instance. Each decoded field is held in a local with
 * a touched flag until the object closes. Then a fresh LoginResponse is built and only touched
 * fields overwrite its defaults. toJson writes all four names in fixed order, null values
 * included.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.LoginResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

/**
 * JSON adapter for [LoginResponse], reading and writing its `results`, `errors`, `path` and `requestMethod` fields.
 */
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * The order here fixes the indices 0 to 3 that selectName returns and the when branches in
     * fromJson test, so reordering one without the other misroutes fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path", "requestMethod")

    private val nullableLoginResultAdapter = moshi.adapter<LoginResult?>(LoginResult::class.java, emptySet(), "results")

    private val nullableMutableListOfErrorModelAdapter = moshi
        .adapter<MutableList<ErrorModel>?>(Types.newParameterizedType(List::class.java, ErrorModel::class.java), emptySet(), "errors")

    /**
     * Shared by path and requestMethod, since both are nullable strings; the "path" label applies
     * to both.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "path")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LoginResponse {
        var tmpResultsResponse: LoginResult? = null
        // The touched flag separates an absent key from an explicit JSON null, which the nullable
        // local alone cannot.
        var touchedResults = false

        var tmpErrorsResponse: MutableList<ErrorModel>? = null
        var touchedErrors = false

        var tmpPath: String? = null
        var touchedPath = false

        var tmpRequestMethod: String? = null
        var touchedRequestMethod = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tmpResultsResponse = nullableLoginResultAdapter.fromJson(reader)
                    touchedResults = true
                }
                1 -> {
                    tmpErrorsResponse = nullableMutableListOfErrorModelAdapter.fromJson(reader)
                    touchedErrors = true
                }
                2 -> {
                    tmpPath = nullableStringAdapter.fromJson(reader)
                    touchedPath = true
                }
                3 -> {
                    tmpRequestMethod = nullableStringAdapter.fromJson(reader)
                    touchedRequestMethod = true
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped to keep the reader in step.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        val results = LoginResponse()
        // Absent "results" keeps the constructor's empty LoginResult, while "results": null
        // replaces it with null and makes isSuccessful false.
        results.results = if (touchedResults) tmpResultsResponse else results.results
        results.errors = if (touchedErrors) tmpErrorsResponse else results.errors
        results.path = if (touchedPath) tmpPath else results.path
        results.requestMethod = if (touchedRequestMethod) tmpRequestMethod else results.requestMethod

        return results
    }

    @Throws(IOException::class) override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        // A null value is rejected rather than written as JSON null, so callers writing nullable
        // responses need a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        nullableLoginResultAdapter.toJson(writer, value.results)

        writer.name("errors")
        nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)

        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)

        writer.name("requestMethod")
        nullableStringAdapter.toJson(writer, value.requestMethod)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(LoginResponse)"
}
