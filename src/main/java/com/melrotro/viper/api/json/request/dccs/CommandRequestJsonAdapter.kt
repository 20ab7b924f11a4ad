/*
 * Converts CommandRequest to and from JSON with Moshi's streaming reader and writer. toJson always
 * writes deviceId, command and param in that order. fromJson matches keys against an options table
 * by index, gathers the values into locals and builds the object after the closing brace, so keys
 * may come in any order. No key is required: absent keys fall back to defaults, though an explicit
 * null for deviceId or command is still rejected.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

class CommandRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CommandRequest>() {

    override fun toJson(writer: JsonWriter, value: CommandRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("command")
        stringAdapter.toJson(writer, value.command)
        writer.name("param")
        nullableStringAdapter.toJson(writer, value.param)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(CommandRequest)"
    /**
     * selectName returns 0, 1 or 2 in this order, or -1 for any other key, and the when branches
     * depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "command", "param")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "param")

    override fun fromJson(reader: JsonReader): CommandRequest {
        var deviceId: String? = null
        var command: String? = null
        var param: String? = null
        // Records whether the param key was seen at all, separately from whether its value was
        // null.
        var param_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"deviceId":null} throws here, while {} produces a deviceId of ""
                // through the fallback below.
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'deviceId' was " +
                        "null at ${reader.path}")
                1 -> command = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'command' was " +
                        "null at ${reader.path}")
                2 -> {
                    param = nullableStringAdapter.fromJson(reader)
                    param_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties fall back to the data class defaults.
        return CommandRequest(
            deviceId = deviceId ?: "",
            command = command ?: "",
            param = if (param_set) param else null
        )
    }
}
