/*
 * Reads and writes AirIdLookupResult as a JSON object with the keys isValidAirId, device and
 * configID. Construction resolves one delegate per property type from Moshi. fromJson scans the
 * object once and collects values into nullable locals, then passes them to the data-class
 * constructor. toJson writes the three keys back in that order. Because the class is immutable,
 * required keys are checked at the end instead of falling back to defaults.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.melrotro.viper.api.json.response.dccs.item.CommandDeviceItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AirIdLookupResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirIdLookupResult>() {

    /**
     * Indices 0 to 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isValidAirId",
            "device",
            "configID")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isValidAirId")

    /**
     * device is the only nullable property, so its delegate's result is taken as it is. A JSON
     * null and a missing key both give a null device.
     */
    private val nullableCommandDeviceItemAdapter: JsonAdapter<CommandDeviceItem?> =
            moshi.adapter(CommandDeviceItem::class.java, emptySet(), "device")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "configID")

    override fun toString(): String = "GeneratedJsonAdapter(AirIdLookupResult)"

    /**
     * isValidAirId and configID are checked twice. A JSON null fails inside the loop, and a
     * missing key fails when the constructor call is built. Unknown keys are skipped, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AirIdLookupResult {
        var isValidAirId: Boolean? = null
        var device: CommandDeviceItem? = null
        var configID: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isValidAirId = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'isValidAirId' was null at ${reader.path}")

                1 -> device = nullableCommandDeviceItemAdapter.fromJson(reader)

                2 -> configID = longAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'configID' was null at ${reader.path}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isValidAirId": true} with no configID arrives here with configID still null
        // and throws 'Required property' with the reader path.
        return AirIdLookupResult(isValidAirId ?: throw JsonDataException(
                "Required property 'isValidAirId' missing at ${reader.path}"),
                device,
                configID ?: throw JsonDataException("Required property 'configID' missing at ${reader.path}"))
    }

    /**
     * Always writes all three keys. A null device still goes through its delegate, so the writer's
     * null settings decide how it appears.
     */
    override fun toJson(writer: JsonWriter, value: AirIdLookupResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValidAirId")
        booleanAdapter.toJson(writer, value.isValidAirId)
        writer.name("device")
        nullableCommandDeviceItemAdapter.toJson(writer, value.device)
        writer.name("configID")
        longAdapter.toJson(writer, value.configID)
        writer.endObject()
    }
}
