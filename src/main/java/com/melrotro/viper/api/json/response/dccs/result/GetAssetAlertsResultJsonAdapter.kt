/*
 * Reads and writes GetAssetAlertsResult as a JSON object with one known key, "alerts". fromJson
 * decodes that key through a mutable-list delegate from the Moshi instance and skips all other
 * keys. It assigns the list to a new instance only when the key was present, so otherwise the
 * default empty list survives. toJson writes "alerts" with the current list and rejects a null
 * result.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.GetAssetAlertItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetAssetAlertsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetAssetAlertsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alerts")

  /**
   * The parameterized type asks Moshi for a list adapter whose elements go through its
   * GetAssetAlertItem adapter.
   */
  private val nullableMutableListOfGetAssetAlertItemAdapter:
      JsonAdapter<MutableList<GetAssetAlertItem>?> =
      moshi.adapter<MutableList<GetAssetAlertItem>?>(Types.newParameterizedType(MutableList::class.java,
      GetAssetAlertItem::class.java), emptySet(), "alerts")

  override fun fromJson(reader: JsonReader): GetAssetAlertsResult {
    var alerts: MutableList<GetAssetAlertItem>? = null
    var alertsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alerts = nullableMutableListOfGetAssetAlertItemAdapter.fromJson(reader)
          alertsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = GetAssetAlertsResult()
    // A present key wins even when its value is null; e.g. {"alerts":null} leaves alerts null,
    // while {} leaves the empty default list.
    result.alerts = if (alertsSet) alerts else result.alerts
    return result
  }

  override fun toJson(writer: JsonWriter, value: GetAssetAlertsResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alerts")
    // A null list is passed to the delegate unchanged rather than being replaced by an empty list.
    nullableMutableListOfGetAssetAlertItemAdapter.toJson(writer, value.alerts)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetAssetAlertsResult").append(')')
    }
}
