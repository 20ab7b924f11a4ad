/*
 * Converts an AssetHistoryResult to and from JSON, with one child adapter per field type. When
 * reading, it collects the values into locals and only then copies them onto a freshly constructed
 * result. Fields that the JSON leaves out keep their class defaults.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.AssetHistoryItem
import com.melrotro.viper.api.json.response.dccs.item.PageItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetHistoryResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetHistoryResult>() {
    /**
     * The indexes returned by selectName follow this order: assetId 0, history 1, page 2,
     * reportEndDate 3, reportStartDate 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetId", "history", "page",
            "reportEndDate", "reportStartDate")

    private val assetIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "assetId")

    private val historyAdapter: JsonAdapter<List<AssetHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssetHistoryItem::class.java), emptySet(), "history")

    private val pageAdapter: JsonAdapter<PageItem?> = moshi.adapter(PageItem::class.java, emptySet(),
            "page")

    /**
     * One nullable adapter serves both report date fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reportEndDate")

    override fun fromJson(reader: JsonReader): AssetHistoryResult {
      var assetId: String? = null
      var history: List<AssetHistoryItem>? = null
      var page: PageItem? = null
      var reportEndDate: String? = null
      var reportStartDate: String? = null
      // These flags tell an absent key apart from an explicit null, since the nullable fields
      // accept null but their defaults are not null.
      var reportEndDateSet: Boolean = false
      var reportStartDateSet: Boolean = false
      var pageSet: Boolean = false
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // assetId and history reject JSON null with JsonDataException, but each may be absent.
            assetId = assetIdAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'assetId' was null at ${reader.path}")
          }
          1 -> {
            history = historyAdapter.fromJson(reader) ?: throw JsonDataException(
                "Non-null value 'history' was null at ${reader.path}")
          }
          2 -> {
            // page accepts null, so the Set flag records that a value was read.
            page = pageAdapter.fromJson(reader)
            pageSet = true
          }
          3 -> {
            reportEndDate = nullableStringAdapter.fromJson(reader)
            reportEndDateSet = true
          }
          4 -> {
            reportStartDate = nullableStringAdapter.fromJson(reader)
            reportStartDateSet = true
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      val result = AssetHistoryResult()
      // Merge example: {"assetId":"A1","reportEndDate":null} gives assetId "A1", an empty history,
      // a null page, a null reportEndDate and reportStartDate "".
      result.assetId = assetId ?: result.assetId
      result.history = history ?: result.history
      result.page = if (pageSet) page else result.page
      result.reportEndDate = if (reportEndDateSet) reportEndDate else result.reportEndDate
      result.reportStartDate = if (reportStartDateSet) reportStartDate else result.reportStartDate
      return result
          }

    /**
     * Writes all five keys in a fixed order and rejects a null result object.
     */
    override fun toJson(writer: JsonWriter, value: AssetHistoryResult?) {
      if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("assetId")
      assetIdAdapter.toJson(writer, value.assetId)
      writer.name("history")
      historyAdapter.toJson(writer, value.history)
      writer.name("page")
      pageAdapter.toJson(writer, value.page)
      writer.name("reportEndDate")
      nullableStringAdapter.toJson(writer, value.reportEndDate)
      writer.name("reportStartDate")
      nullableStringAdapter.toJson(writer, value.reportStartDate)
      writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AssetHistoryResult"})"
      }
