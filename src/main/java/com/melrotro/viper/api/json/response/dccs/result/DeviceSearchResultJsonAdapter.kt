/*
 * Reads and writes DeviceSearchResult as a JSON object with one known key. fromJson decodes
 * "devices" through a list delegate built from the Moshi instance, skips any other key, and copies
 * the list onto a new instance only if the key appeared. toJson always writes the "devices" key
 * with the instance's current list.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.DeviceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeviceSearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceSearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  /**
   * Each element is decoded by whatever adapter the Moshi instance supplies for DeviceItem.
   */
  private val nullableListOfDeviceItemAdapter: JsonAdapter<List<DeviceItem>?> =
      moshi.adapter<List<DeviceItem>?>(Types.newParameterizedType(List::class.java,
      DeviceItem::class.java), emptySet(), "devices")

  override fun fromJson(reader: JsonReader): DeviceSearchResult {
    var devices: List<DeviceItem>? = null
    var devicesSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          devices = nullableListOfDeviceItemAdapter.fromJson(reader)
          devicesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = DeviceSearchResult()
    // An absent key keeps the default empty list; "devices": null replaces it with null.
    result.devices = if (devicesSet) devices else result.devices
    return result
  }

  override fun toJson(writer: JsonWriter, value: DeviceSearchResult?) {
    // Writing a null result is refused unless the adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    nullableListOfDeviceItemAdapter.toJson(writer, value.devices)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeviceSearchResult").append(')')
    }
}
