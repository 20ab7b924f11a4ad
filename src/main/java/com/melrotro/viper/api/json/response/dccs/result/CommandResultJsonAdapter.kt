/*
 * Maps CommandResult to and from a JSON object with a single device key. device is nullable yet
 * defaults to a new item, so fromJson tracks whether the key appeared. An explicit null clears the
 * device, while an absent key keeps the default.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommandResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device")

    private val nullableCommandDeviceItemAdapter: JsonAdapter<CommandDeviceItem?> =
        moshi.adapter(CommandDeviceItem::class.java, emptySet(), "device")

    override fun fromJson(reader: JsonReader): CommandResult {
        var device: CommandDeviceItem? = null
        // The flag is needed because a null device alone cannot tell an explicit JSON null from a
        // missing key.
        var device_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = nullableCommandDeviceItemAdapter.fromJson(reader)
                    device_Set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommandResult().apply {
            // For example, {"device":null} gives a null device, while {} keeps the
            // CommandDeviceItem() created by the constructor.
            this.device = if (device_Set) device else this.device
        }
    }

    override fun toJson(writer: JsonWriter, value: CommandResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        // A null device is passed to the nullable adapter rather than skipped, so the device key
        // is always written.
        nullableCommandDeviceItemAdapter.toJson(writer, value.device)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommandResult)"
}
