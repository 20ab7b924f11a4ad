/*
 * Converts between JSON objects and SchedulesPostRequest using Moshi. fromJson reads the object
 * key by key and matches each name against one fixed options table. It keeps each recognised value
 * in a nullable local and builds the result only after the whole object is read. The build
 * requires id and assets and fills the other eight properties through copy. toJson writes all ten
 * keys in options-table order, passing each value to one of three child adapters that are fetched
 * once from the Moshi instance at construction.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON Adapter for [SchedulesPostRequest] --> Associates explicit field JSON names as opposed to Java field names
 */
internal class SchedulesPostRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SchedulesPostRequest>() {
  /**
   * The positions here are the indices that selectName returns, so the when branches in fromJson
   * must follow this order; adding a key means adding a branch with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "assets",
      "action", "actionName", "actionParam", "start", "end", "scheduleTime", "interval", "type")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")
  private val arrayOfAssetRequestAdapter: JsonAdapter<Array<AssetRequest>> =
      moshi.adapter<Array<AssetRequest>>(Types.arrayOf(AssetRequest::class.java), emptySet(),
      "assets")
  /**
   * One non-null String adapter serves all eight text properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "action")

  override fun fromJson(reader: JsonReader): SchedulesPostRequest {
    var id: Long? = null
    var assets: Array<AssetRequest>? = null
    var action: String? = null
    var actionName: String? = null
    var actionParam: String? = null
    var start: String? = null
    var end: String? = null
    var scheduleTime: String? = null
    var interval: String? = null
    var type: String? = null
    reader.beginObject()
    // If a key appears twice, its last value wins. A key present with JSON null throws at once,
    // before any missing-key check runs; for example {"start":null} fails at path $.start.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'id' was null at ${reader.path}")

        1 -> assets = arrayOfAssetRequestAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'assets' was null at ${reader.path}")

        2 -> action = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'action' was null at ${reader.path}")

        3 -> actionName = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'actionName' was null at ${reader.path}")

        4 -> actionParam = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'actionParam' was null at ${reader.path}")

        5 -> start = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'start' was null at ${reader.path}")

        6 -> end = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'end' was null at ${reader.path}")

        7 -> scheduleTime = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'scheduleTime' was null at ${reader.path}")

        8 -> interval = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'interval' was null at ${reader.path}")

        9 -> type = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'type' was null at ${reader.path}")

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for whatever comes next in the stream.
    reader.endObject()
    // Absent optional properties keep the model's default values
    val request = SchedulesPostRequest(
        id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
        assets = assets ?: throw JsonDataException("Required property 'assets' missing at ${reader.path}")
    )
    // Only id and assets go to the constructor, and each other local replaces the constructed
    // value only if its key was read. So {"id":5,"assets":[],"type":"x"} gives type "x", while the
    // other seven properties keep the values the constructor set.
    return request.copy(
        action = action ?: request.action,
        actionName = actionName ?: request.actionName,
        actionParam = actionParam ?: request.actionParam,
        start = start ?: request.start,
        end = end ?: request.end,
        scheduleTime = scheduleTime ?: request.scheduleTime,
        interval = interval ?: request.interval,
        type = type ?: request.type
    )
  }

  /**
   * All ten properties are written unconditionally, including those left at constructor values, so
   * every output object carries every key.
   */
  override fun toJson(writer: JsonWriter, value: SchedulesPostRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("assets")
    arrayOfAssetRequestAdapter.toJson(writer, value.assets)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("actionName")
    stringAdapter.toJson(writer, value.actionName)
    writer.name("actionParam")
    stringAdapter.toJson(writer, value.actionParam)
    writer.name("start")
    stringAdapter.toJson(writer, value.start)
    writer.name("end")
    stringAdapter.toJson(writer, value.end)
    writer.name("scheduleTime")
    stringAdapter.toJson(writer, value.scheduleTime)
    writer.name("interval")
    stringAdapter.toJson(writer, value.interval)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SchedulesPostRequest)"
}
