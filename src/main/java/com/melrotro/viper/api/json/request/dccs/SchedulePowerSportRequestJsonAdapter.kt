/*
 * Converts SchedulePowerSportRequest objects to and from JSON objects with eleven fields, handing
 * each field's value to a Moshi adapter obtained once in the constructor. Reading walks the
 * object's names through a prebuilt name table and keeps each recognized value in a nullable
 * local. Unknown names are skipped, and the request is built only after the object closes, failing
 * if any of the eleven fields never appeared. Writing emits all eleven fields in the same fixed
 * order as the name table. An explicit null is refused in both directions rather than passed
 * through.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * DCCS Power Sport Schedule Request JSON Data Adapter
 */
@Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")
class SchedulePowerSportRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SchedulePowerSportRequest>() {

    /**
     * selectName matches names against this table; a name's position here is the branch number
     * used in fromJson, so reordering or inserting entries means renumbering the when branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "assets",
            "action",
            "actionName",
            "actionParam",
            "start",
            "end",
            "scheduleTime",
            "scheduleBy",
            "scheduleEventType",
            "type"
    )
    /**
     * Each adapter is looked up once and reused for every call, and one adapter serves every field
     * of its type, e.g. intAdapter also handles scheduleEventType and stringAdapter handles all
     * five text fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val arrayOfAssetRequestAdapter: JsonAdapter<Array<AssetRequest>> = moshi.adapter(Types.arrayOf(AssetRequest::class.java), emptySet(), "assets")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "start")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "scheduleBy")

    override fun toString(): String = "GeneratedJsonAdapter(SchedulePowerSportRequest)"

    override fun fromJson(reader: JsonReader): SchedulePowerSportRequest {
        // Locals start as null so that, after the loop, null means the field never appeared; a
        // duplicate name simply overwrites the earlier value.
        var id: Long? = null
        var assets: Array<AssetRequest>? = null
        var action: String? = null
        var actionName: String? = null
        var actionParam: String? = null
        var start: Date? = null
        var end: Date? = null
        var scheduleTime: String? = null
        var scheduleBy: Int? = null
        var scheduleEventType: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, e.g. 8 for scheduleBy, or -1 for a
            // name that is not in the table.
            when (reader.selectName(options)) {
                // A field that is present but holds JSON null is rejected here with the reader's
                // path, separately from the missing-field check after the loop.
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
                5 -> start = dateAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'start' was null at ${reader.path}")
                6 -> end = dateAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'end' was null at ${reader.path}")
                7 -> scheduleTime = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'scheduleTime' was null at ${reader.path}")
                8 -> scheduleBy = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'scheduleBy' was null at ${reader.path}")
                9 -> scheduleEventType = intAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'scheduleEventType' was null at ${reader.path}")
                10 -> type = stringAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                -1 -> {
                    // Unknown fields are tolerated: the name and its whole value, including any
                    // nested object or array, are both consumed so the loop stays aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so the path reported is that of the finished object,
        // and the first absent property in this argument order is the one named in the error.
        return SchedulePowerSportRequest(
                id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}"),
                assets = assets ?: throw JsonDataException("Required property 'assets' missing at ${reader.path}"),
                action = action ?: throw JsonDataException("Required property 'action' missing at ${reader.path}"),
                actionName = actionName ?: throw JsonDataException("Required property 'actionName' missing at ${reader.path}"),
                actionParam = actionParam ?: throw JsonDataException("Required property 'actionParam' missing at ${reader.path}"),
                start = start ?: throw JsonDataException("Required property 'start' missing at ${reader.path}"),
                end = end ?: throw JsonDataException("Required property 'end' missing at ${reader.path}"),
                scheduleTime = scheduleTime ?: throw JsonDataException("Required property 'scheduleTime' missing at ${reader.path}"),
                scheduleBy = scheduleBy ?: throw JsonDataException("Required property 'scheduleBy' missing at ${reader.path}"),
                scheduleEventType = scheduleEventType ?: throw JsonDataException("Required property 'scheduleEventType' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SchedulePowerSportRequest?) {
        // Refuses a null request before anything is written, so the writer is never left holding a
        // half-open object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, in the same order as the options table, so
        // output from this adapter always carries all eleven names that fromJson requires.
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
        dateAdapter.toJson(writer, value.start)
        writer.name("end")
        dateAdapter.toJson(writer, value.end)
        writer.name("scheduleTime")
        stringAdapter.toJson(writer, value.scheduleTime)
        writer.name("scheduleBy")
        intAdapter.toJson(writer, value.scheduleBy)
        writer.name("scheduleEventType")
        intAdapter.toJson(writer, value.scheduleEventType)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
