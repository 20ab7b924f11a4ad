/*
 * Reads and writes AutocompleteResponse as a JSON object with the keys "status" and "predictions",
 * passing each field to an adapter that the Moshi instance supplies at construction. fromJson
 * walks the object once and collects fields into nullable locals. It builds the response only
 * after the whole object is consumed, so both keys must be present with non-null values. toJson
 * writes the two keys in a fixed order and rejects a null value.
 */
package com.melrotro.viper.api.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AutocompleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutocompleteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "predictions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfPredictionAdapter: JsonAdapter<List<Prediction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Prediction::class.java),
      emptySet(), "predictions")

  override fun fromJson(reader: JsonReader): AutocompleteResponse {
    var status: String? = null
    var predictions: List<Prediction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of a matched key in options, or -1 for any other key. For
      // {"status":"OK","x":1,"predictions":[]}, the x pair is skipped and the other two fill the
      // locals. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null " +
            "value 'status' was null at ${reader.path}")
        1 -> predictions = listOfPredictionAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'predictions' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after endObject, so the keys may arrive in any order.
    return AutocompleteResponse(
        status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        predictions = predictions ?: throw JsonDataException("Required property 'predictions' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: AutocompleteResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("predictions")
    listOfPredictionAdapter.toJson(writer, value.predictions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AutocompleteResponse)"
}
