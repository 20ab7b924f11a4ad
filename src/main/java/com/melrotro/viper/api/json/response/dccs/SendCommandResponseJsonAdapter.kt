/*
 * Converts SendCommandResponse to and from a JSON object with the keys results, errors, path and
 * requestMethod, handing each value to an adapter obtained from the Moshi instance at
 * construction. Reading fills local variables plus one flag per key, then starts from a
 * default-constructed response and overwrites only the properties whose key was seen. Writing
 * emits all four keys in a fixed order. The same string adapter serves both path and
 * requestMethod.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.result.CommandResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SendCommandResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendCommandResponse>() {
  /**
   * The position of each name in this list is the index selectName returns, so the branches 0 to 3
   * in fromJson must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results", "errors", "path",
      "requestMethod")

  private val nullableCommandResultAdapter: JsonAdapter<CommandResult?> =
      moshi.adapter(CommandResult::class.java, emptySet(), "results")

  private val nullableMutableListOfErrorModelAdapter: JsonAdapter<MutableList<ErrorModel>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, ErrorModel::class.java),
      emptySet(), "errors")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "path")

  override fun fromJson(reader: JsonReader): SendCommandResponse {
    var results: CommandResult? = null
    // Each flag records that the key appeared even when its value was null, so {"path":null} sets
    // path to null while a JSON object without path leaves the constructor default in place.
    var resultsSet = false
    var errors: MutableList<ErrorModel>? = null
    var errorsSet = false
    var path: String? = null
    var pathSet = false
    var requestMethod: String? = null
    var requestMethodSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object is read again, and the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          results = nullableCommandResultAdapter.fromJson(reader)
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
    // Properties absent from the JSON keep the defaults of the no-arg constructor.
    val result = SendCommandResponse()
    result.results = if (resultsSet) results else result.results
    result.errors = if (errorsSet) errors else result.errors
    result.path = if (pathSet) path else result.path
    result.requestMethod = if (requestMethodSet) requestMethod else result.requestMethod
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SendCommandResponse?) {
    // A null response is rejected rather than written as JSON null; callers that need null must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableCommandResultAdapter.toJson(writer, value_.results)
    writer.name("errors")
    nullableMutableListOfErrorModelAdapter.toJson(writer, value_.errors)
    writer.name("path")
    nullableStringAdapter.toJson(writer, value_.path)
    writer.name("requestMethod")
    nullableStringAdapter.toJson(writer, value_.requestMethod)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SendCommandResponse)"
}
