/*
 * Converts GetDeviceAssetHistoryRequest objects to and from JSON with Moshi. Sub-adapters are
 * fetched once from the Moshi instance and reused for every field of the same type. fromJson reads
 * the keys in any order into local variables. It then builds the request from assetIds alone and
 * copies in only the fields that were present. Missing optional keys keep the class's constructor
 * defaults; an explicit null is accepted only for the two dates and is rejected for the other
 * fields. toJson writes all ten keys in a fixed order.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class GetDeviceAssetHistoryRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetDeviceAssetHistoryRequest>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches 0 to 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetIds", "startDate",
      "endDate", "offset", "limit", "actions", "events", "alerts", "sortCol", "sortDir")

  /**
   * Each adapter serves every field of its type: intAdapter serves offset and limit,
   * booleanAdapter the three flags, and stringAdapter both sort fields.
   */
  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "assetIds")

  /**
   * Used for both dates; it may return null, and fromJson keeps that null as a real value.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "startDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sortCol")

  /**
   * Duplicate keys are allowed, and the last value wins because each branch overwrites its local
   * variable.
   */
  override fun fromJson(reader: JsonReader): GetDeviceAssetHistoryRequest {
    // Locals start as null, so after the loop null means the key was not seen for every field
    // except the dates.
    var assetIds: Array<String>? = null
    var startDate: Date? = null
    // The dates need these flags because null is a legal decoded date and so cannot mark a missing
    // key.
    var startDateSet = false
    var endDate: Date? = null
    var endDateSet = false
    var offset: Int? = null
    var limit: Int? = null
    var actions: Boolean? = null
    var events: Boolean? = null
    var alerts: Boolean? = null
    var sortCol: String? = null
    var sortDir: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here; a missing assetIds key fails after the loop.
        0 -> assetIds = arrayOfStringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'assetIds' was null at ${reader.path}")
        1 -> {
          startDate = nullableDateAdapter.fromJson(reader)
          startDateSet = true
        }
        2 -> {
          endDate = nullableDateAdapter.fromJson(reader)
          endDateSet = true
        }
        // "offset": null throws, while a missing offset falls back to the default in the copy
        // below.
        3 -> offset = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'offset' was null at ${reader.path}")
        4 -> limit = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'limit' was null at ${reader.path}")
        5 -> actions = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'actions' was null at ${reader.path}")
        6 -> events = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'events' was null at ${reader.path}")
        7 -> alerts = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'alerts' was null at ${reader.path}")
        8 -> sortCol = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'sortCol' was null at ${reader.path}")
        9 -> sortDir = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'sortDir' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so unknown
          // keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only assetIds is passed, so every other property takes its default, and result then supplies
    // those defaults to copy.
    val result = GetDeviceAssetHistoryRequest(
        assetIds = assetIds ?: throw JsonDataException(
            "Required property 'assetIds' missing at ${reader.path}")
    )
    // Example: {"assetIds":["a"],"startDate":null,"limit":5} keeps startDate null because its flag
    // is set and uses 5 for limit. endDate, offset and the rest stay at result's defaults.
    return result.copy(startDate = if (startDateSet) startDate else result.startDate, endDate = if (endDateSet) endDate else
        result.endDate, offset = offset ?: result.offset, limit = limit ?: result.limit, actions = actions
        ?: result.actions, events = events ?: result.events, alerts = alerts ?: result.alerts, sortCol =
        sortCol ?: result.sortCol, sortDir = sortDir ?: result.sortDir)
  }

  /**
   * Keys are written in the same order as options, and a null date is handed to the writer as
   * null.
   */
  override fun toJson(writer: JsonWriter, value: GetDeviceAssetHistoryRequest?) {
    // A null request is refused rather than written as JSON null; callers wrap the adapter with
    // nullSafe for that.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assetIds")
    arrayOfStringAdapter.toJson(writer, value.assetIds)
    writer.name("startDate")
    nullableDateAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    nullableDateAdapter.toJson(writer, value.endDate)
    writer.name("offset")
    intAdapter.toJson(writer, value.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("actions")
    booleanAdapter.toJson(writer, value.actions)
    writer.name("events")
    booleanAdapter.toJson(writer, value.events)
    writer.name("alerts")
    booleanAdapter.toJson(writer, value.alerts)
    writer.name("sortCol")
    stringAdapter.toJson(writer, value.sortCol)
    writer.name("sortDir")
    stringAdapter.toJson(writer, value.sortDir)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetDeviceAssetHistoryRequest)"
}
