/*
 * Converts Prediction to and from a JSON object with the keys "description" and "place_id", using
 * one String adapter for both fields. Parsing collects both fields first and fails with
 * JsonDataException if either is null or absent. Writing rejects a null Prediction.
 */
package com.melrotro.viper.api.json.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PredictionJsonAdapter(moshi: Moshi) : JsonAdapter<Prediction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "place_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): Prediction {
    var description: String? = null
    var placeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null " +
            "value 'description' was null at ${reader.path}")
        // Index 1 is the place_id key. A null or missing value is reported under the Kotlin name
        // placeId, not the JSON key.
        1 -> placeId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value " +
            "'placeId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Unknown keys were skipped above, so {"description":"A","place_id":"B","reference":"C"} still
    // yields Prediction("A", "B").
    reader.endObject()
    return Prediction(
        description = description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}"),
        placeId = placeId ?: throw JsonDataException("Required property 'placeId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: Prediction?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("place_id")
    stringAdapter.toJson(writer, value.placeId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Prediction)"
}
