/*
 * Converts SearchScheduleItem objects to and from JSON objects with Moshi, handing each field's
 * value to an adapter fetched once from the supplied Moshi instance at construction. fromJson
 * reads keys in any order, matching them against a fixed options table, then builds a
 * SearchScheduleItem with its no-argument constructor and overwrites only the fields the input
 * supplied. For nullable fields a separate flag records whether the key was seen, so an explicit
 * JSON null replaces the default while an absent key leaves it. For assets, id and type, null is
 * rejected and a missing key keeps the default. toJson writes all twelve keys in a fixed order.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.util.Date
import org.threeten.bp.LocalTime

class SearchScheduleItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchScheduleItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order; for example "end" is at 5 and "type" at 11. Matching is
     * exact, so a key spelled "scheduleBy" would not match "ScheduleBy" and would be skipped as
     * unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "actionName", "actionParam", "actionsLeft", "assets", "end", "id", "interval",
        "ScheduleBy", "scheduleTime", "start", "type")

    /**
     * Shared by every nullable text field: action, actionName, actionParam, actionsLeft and
     * interval.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val mutableListOfAssetSearchItemAdapter:
            JsonAdapter<MutableList<AssetSearchItem>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, AssetSearchItem::class.java),
            emptySet(), "assets")

    /**
     * Used for both end and start.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "end")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * Looked up with the boxed Integer type, matching the nullable Int? it produces.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "scheduleBy")

    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> = moshi.adapter(LocalTime::class.java,
        emptySet(), "scheduleTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SearchScheduleItem {
        // Each nullable field pairs its value with a Loaded flag because a null value alone cannot
        // tell an absent key from an explicit JSON null. assets, id and type have no flag, since
        // null for them can only mean the key was absent.
        var action: String? = null
        var actionLoaded = false
        var actionName: String? = null
        var actionNameLoaded = false
        var actionParam: String? = null
        var actionParamLoaded = false
        var actionsLeft: String? = null
        var actionsLeftLoaded = false
        var assets: MutableList<AssetSearchItem>? = null
        var end: Date? = null
        var endLoaded = false
        var id: Long? = null
        var interval: String? = null
        var intervalLoaded = false
        var scheduleBy: Int? = null
        var scheduleByLoaded = false
        var scheduleTime: LocalTime? = null
        var scheduleTimeLoaded = false
        var start: Date? = null
        var startLoaded = false
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys need both skips: skipName drops the key and skipValue drops
                    // its whole value, including nested objects or arrays, so the reader stays
                    // positioned on the next key.
                    reader.skipValue()
                }
                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    actionLoaded = true
                }
                1 -> {
                    actionName = nullableStringAdapter.fromJson(reader)
                    actionNameLoaded = true
                }
                2 -> {
                    actionParam = nullableStringAdapter.fromJson(reader)
                    actionParamLoaded = true
                }
                3 -> {
                    actionsLeft = nullableStringAdapter.fromJson(reader)
                    actionsLeftLoaded = true
                }
                // A JSON null for assets, id or type fails with the reader's current path rather
                // than being stored.
                4 -> assets = mutableListOfAssetSearchItemAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'assets' was null at " + reader.path)
                5 -> {
                    end = nullableDateAdapter.fromJson(reader)
                    endLoaded = true
                }
                6 -> id = longAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'id' was null at " + reader.path)
                7 -> {
                    interval = nullableStringAdapter.fromJson(reader)
                    intervalLoaded = true
                }
                8 -> {
                    scheduleBy = nullableIntAdapter.fromJson(reader)
                    scheduleByLoaded = true
                }
                9 -> {
                    scheduleTime = nullableLocalTimeAdapter.fromJson(reader)
                    scheduleTimeLoaded = true
                }
                10 -> {
                    start = nullableDateAdapter.fromJson(reader)
                    startLoaded = true
                }
                11 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at " + reader.path)
            }
        }
        reader.endObject()
        // The defaults from the no-argument constructor stand in for any key the input left out;
        // each when below keeps that default unless the matching key was read.
        val result = SearchScheduleItem()
        result.action = when {
            actionLoaded -> action
            else -> result.action
        }
        result.actionName = when {
            actionNameLoaded -> actionName
            else -> result.actionName
        }
        result.actionParam = when {
            actionParamLoaded -> actionParam
            else -> result.actionParam
        }
        result.actionsLeft = when {
            actionsLeftLoaded -> actionsLeft
            else -> result.actionsLeft
        }
        // Here presence is judged by a non-null value: a missing assets key leaves result.assets
        // as constructed.
        result.assets = when {
            assets != null -> assets
            else -> result.assets
        }
        result.end = when {
            endLoaded -> end
            else -> result.end
        }
        result.id = when {
            id != null -> id
            else -> result.id
        }
        result.interval = when {
            intervalLoaded -> interval
            else -> result.interval
        }
        result.scheduleBy = when {
            scheduleByLoaded -> scheduleBy
            else -> result.scheduleBy
        }
        result.scheduleTime = when {
            scheduleTimeLoaded -> scheduleTime
            else -> result.scheduleTime
        }
        result.start = when {
            startLoaded -> start
            else -> result.start
        }
        result.type = when {
            type != null -> type
            else -> result.type
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SearchScheduleItem?) {
        // Only non-null items can be written; Moshi's nullSafe() wrapper handles null before this
        // method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with ScheduleBy capitalised so fromJson
        // can read the output back.
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.name("actionName")
        nullableStringAdapter.toJson(writer, value.actionName)
        writer.name("actionParam")
        nullableStringAdapter.toJson(writer, value.actionParam)
        writer.name("actionsLeft")
        nullableStringAdapter.toJson(writer, value.actionsLeft)
        writer.name("assets")
        mutableListOfAssetSearchItemAdapter.toJson(writer, value.assets)
        writer.name("end")
        nullableDateAdapter.toJson(writer, value.end)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("interval")
        nullableStringAdapter.toJson(writer, value.interval)
        writer.name("ScheduleBy")
        nullableIntAdapter.toJson(writer, value.scheduleBy)
        writer.name("scheduleTime")
        nullableLocalTimeAdapter.toJson(writer, value.scheduleTime)
        writer.name("start")
        nullableDateAdapter.toJson(writer, value.start)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchScheduleItem)"
    }
}
