/*
 * Converts an AirtimeHistoryResult to and from a JSON object with one key, "airtimePlans", and
 * hands the list contents to a Moshi adapter for List<AirtimeHistoryItem>. When reading, it walks
 * the object, keeps the value of that key and skips every other key. It then builds a default
 * AirtimeHistoryResult and replaces its list only if the key was present. When writing, it always
 * emits the key.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AirtimeHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AirtimeHistoryResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirtimeHistoryResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("airtimePlans")

    private val airtimePlansAdapter: JsonAdapter<List<AirtimeHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AirtimeHistoryItem::class.java), emptySet(), "airtimePlans")

    override fun fromJson(reader: JsonReader): AirtimeHistoryResult {
      var airtimePlans: List<AirtimeHistoryItem>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns the position of the name in options, which is 0 for "airtimePlans",
        // or -1 for any other name.
        when (reader.selectName(options)) {
          0 -> {
            airtimePlans = airtimePlansAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'airtimePlans' was null at ${reader.path}")
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      val result = AirtimeHistoryResult()
      // An absent key keeps the default that the constructor gives, while an explicit JSON null
      // has already thrown above.
      result.airtimePlans = airtimePlans ?: result.airtimePlans
      return result
          }

    override fun toJson(writer: JsonWriter, value: AirtimeHistoryResult?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("airtimePlans")
      airtimePlansAdapter.toJson(writer, value.airtimePlans)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AirtimeHistoryResult"})"
      }
