/*
 * Converts EmptyResponse objects to and from JSON objects with the members results, errors, path
 * and requestMethod. Each member's value is handed to an adapter that the constructor obtains from
 * Moshi. fromJson reads names in any order and records which members were present before it builds
 * the result, so members missing from the input keep whatever EmptyResponse() sets by default.
 * toJson writes the same four names in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.EmptyResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EmptyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmptyResponse>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the branch
   * numbers 0 to 3 in fromJson; a name that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path",
      "requestMethod")

  private val nullableEmptyResultAdapter: JsonAdapter<EmptyResult?> =
      moshi.adapter(EmptyResult::class.java, emptySet(), "results")

  private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
      emptySet(), "errors")

  /**
   * Shared by both path and requestMethod, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  override fun fromJson(reader: JsonReader): EmptyResponse {
    var results: EmptyResult? = null
    var errors: MutableList<ErrorModel>? = null
    var path: String? = null
    var requestMethod: String? = null
    // Each flag separates an explicit JSON null, which overwrites the default, from an absent
    // member, which keeps it: {"path":null} sets path to null, while {} leaves path as
    // EmptyResponse() made it.
    var resultsSet = false
    var errorsSet = false
    var pathSet = false
    var requestMethodSet = false

    reader.beginObject()
    // If a name appears twice, its later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableEmptyResultAdapter.fromJson(reader)
          resultsSet = true
        }
        1 -> {
          errors = nullableMutableListOfErrorModelAdapter.fromJson(reader)
          errorsSet = true
        }
        2 -> {
          path = nullableStringAdapter.fromJson(reader)
          pathSet = true
        }
        3 -> {
          requestMethod = nullableStringAdapter.fromJson(reader)
          requestMethodSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = EmptyResponse()
    result.results = if (resultsSet) results else result.results
    result.errors = if (errorsSet) errors else result.errors
    result.path = if (pathSet) path else result.path
    result.requestMethod = if (requestMethodSet) requestMethod else result.requestMethod
    return result
  }

  override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableEmptyResultAdapter.toJson(writer, value.results)
    writer.name("errors")
    nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("requestMethod")
    nullableStringAdapter.toJson(writer, value.requestMethod)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("EmptyResponse").append(')') }
}
