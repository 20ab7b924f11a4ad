/*
 * Reads and writes ErrorModel as a JSON object with code, message and field, using adapters
 * obtained from Moshi in the constructor. fromJson collects the members first and then copies them
 * onto a default ErrorModel, so absent members fall back to code 0, an empty message and a null
 * field.
 */
package com.melrotro.viper.api.json.response.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "field")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "field")

  override fun fromJson(reader: JsonReader): ErrorModel {
    // code and message stay null here only when absent, because an explicit JSON null for either
    // is rejected with JsonDataException instead.
    var code: Int? = null
    var message: String? = null
    var field: String? = null
    var fieldSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
        1 -> message = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
        2 -> {
          field = nullableStringAdapter.fromJson(reader)
          fieldSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"code":404}, the copy yields ErrorModel(code = 404, message = "", field = null);
    // unknown members such as {"extra":1} are skipped and do not appear.
    val result = ErrorModel()
    return result.copy(
        code
            = if (code != null) code else result.code,
        message = if (message != null) message else result.message,
        field = if (fieldSet) field else result.field
    )
  }

  /**
   * Writes all three names; a null value throws NullPointerException, so callers that need to
   * write null use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ErrorModel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("field")
    nullableStringAdapter.toJson(writer, value.field)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ErrorModel").append(')') }
}
