/*
 * Reads and writes GetAssetAlertsResponse as a JSON object with results, errors, path and
 * requestMethod. results goes to the GetAssetAlertsResult adapter, and the other members go to
 * list and string adapters obtained from Moshi. fromJson collects values and presence flags in one
 * pass, then assigns them onto a fresh GetAssetAlertsResponse, so absent members keep that
 * object's defaults. toJson writes all four names in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.GetAssetAlertsResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetAssetAlertsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAssetAlertsResponse>() {
  /**
   * Positions in this list are the numbers matched in fromJson, so adding or reordering names must
   * update those branches together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path",
      "requestMethod")

  private val nullableGetAssetAlertsResultAdapter: JsonAdapter<GetAssetAlertsResult?> =
      moshi.adapter(GetAssetAlertsResult::class.java, emptySet(), "results")

  private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
      emptySet(), "errors")

  /**
   * Used for both path and requestMethod.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "path")

  override fun fromJson(reader: JsonReader): GetAssetAlertsResponse {
    var results: GetAssetAlertsResult? = null
    var errors: MutableList<ErrorModel>? = null
    var path: String? = null
    var requestMethod: String? = null
    var resultsSet = false
    var errorsSet = false
    var pathSet = false
    // Presence flags let an explicit null replace a default while an absent member keeps it. For
    // {"results":null,"path":"/a"}, results becomes null, path becomes "/a", and errors and
    // requestMethod stay as the constructor set them.
    var requestMethodSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableGetAssetAlertsResultAdapter.fromJson(reader)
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
    val result = GetAssetAlertsResponse()
    result.results = if (resultsSet) results else result.results
    result.errors = if (errorsSet) errors else result.errors
    result.path = if (pathSet) path else result.path
    result.requestMethod = if (requestMethodSet) requestMethod else result.requestMethod
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetAssetAlertsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableGetAssetAlertsResultAdapter.toJson(writer, value.results)
    writer.name("errors")
    nullableMutableListOfErrorModelAdapter.toJson(writer, value.errors)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value.path)
    writer.name("requestMethod")
    nullableStringAdapter.toJson(writer, value.requestMethod)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetAssetAlertsResponse").append(')') }
}
