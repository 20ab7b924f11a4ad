/*
 * Converts GetAssetAlertItem.AssetItem objects to and from JSON objects with configId, id and name
 * keys. All three are nullable strings handled by one shared child adapter taken from the Moshi
 * instance. Reading uses presence flags so that omitted keys keep constructor defaults, and
 * writing emits all three keys in table order.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetAssetAlertItem_AssetItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAssetAlertItem.AssetItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configId", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "configId")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): GetAssetAlertItem.AssetItem {

    // Flags separate a key given as JSON null, which overwrites the default with null, from an
    // absent key, which keeps what the no-arg constructor set.
    var configIdSet: Boolean = false
    var configId: String? = null
    var idSet: Boolean = false
    var id: String? = null
    var nameSet: Boolean = false
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows options: configId 0, id 1, name 2; -1 marks an unlisted key, which is
      // skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          configId = nullableStringAdapter.fromJson(reader)
          configIdSet = true
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAssetAlertItem.AssetItem().apply {
      this.configId = if (configIdSet) configId else this.configId
      this.id = if (idSet) id else this.id
      this.name = if (nameSet) name else this.name
    }
  }

  /**
   * Rejects a null AssetItem unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: GetAssetAlertItem.AssetItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configId")
    nullableStringAdapter.toJson(writer, value.configId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetAssetAlertItem.AssetItem)"
}
