/*
 * Reads and writes ErrorsModel as a JSON object whose only recognized member is errors. Each list
 * element passes through the ErrorModel adapter that Moshi supplies for List<ErrorModel>.
 */
package com.melrotro.viper.api.json.response.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val nullableListOfErrorModelAdapter: JsonAdapter<List<ErrorModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ErrorModel::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): ErrorsModel {
    // No presence flag is needed: errors has no default, so an absent member and an explicit null
    // both end as null, and other names are skipped.
    var errors: List<ErrorModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = nullableListOfErrorModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorsModel(
        errors = errors
        )
  }

  /**
   * Always writes the errors name, even when the list is null.
   */
  override fun toJson(writer: JsonWriter, value: ErrorsModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    nullableListOfErrorModelAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ErrorsModel").append(')') }
}
