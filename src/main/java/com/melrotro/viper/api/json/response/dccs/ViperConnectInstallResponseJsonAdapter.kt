/*
 * Converts ViperConnectInstallResponse to and from a JSON object whose only known key is results,
 * which the DeviceItem adapter taken from Moshi parses. Unknown keys are skipped, and results must
 * be present and non-null, otherwise reading fails with JsonDataException.
 */
package com.melrotro.viper.api.json.response.dccs

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViperConnectInstallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViperConnectInstallResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val deviceItemAdapter: JsonAdapter<DeviceItem> = moshi.adapter(DeviceItem::class.java,
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): ViperConnectInstallResponse {
    var results: DeviceItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here with its own message, separate from the missing-key
        // check that runs after the loop.
        0 -> results = deviceItemAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'results' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without having read a results key throws, so the JSON object {} cannot
    // produce a response.
    return ViperConnectInstallResponse(
        results = results ?: throw JsonDataException(
            "Required property 'results' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value_: ViperConnectInstallResponse?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    deviceItemAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ViperConnectInstallResponse)"
}
