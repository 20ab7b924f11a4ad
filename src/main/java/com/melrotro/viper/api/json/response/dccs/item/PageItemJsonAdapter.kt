/*
 * Converts PageItem values to and from JSON objects with count, offset and total integer keys, all
 * read and written through one Int adapter from the Moshi instance. Because PageItem's properties
 * are vals, fromJson gathers values in nullable locals and then builds the result with copy on a
 * default instance.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "offset", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  override fun fromJson(reader: JsonReader): PageItem {
    // A null local means the key was absent; a present key cannot leave one null, because a JSON
    // null ends parsing with a JsonDataException.
    var count: Int? = null
    var offset: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'count' was null at ${reader.path}")
        }
        1 -> {
          offset = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'offset' was null at ${reader.path}")
        }
        2 -> {
          total = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'total' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties keep the data class defaults.
    val result = PageItem()
    // Example: {"count": 5, "extra": 1} yields PageItem(count = 5, offset = 0, total = 0), since
    // extra is skipped and the other two fall back to the constructor defaults.
    return result.copy(
        count = count ?: result.count,
        offset = offset ?: result.offset,
        total = total ?: result.total
    )
  }

  /**
   * Always writes all three keys as numbers, since the properties are non-null Ints.
   */
  override fun toJson(writer: JsonWriter, value: PageItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PageItem)"
}
