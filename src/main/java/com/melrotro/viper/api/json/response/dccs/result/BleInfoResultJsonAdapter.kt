/*
 * Converts BleInfoResult to and from a JSON object with seven named fields. It reads keys against
 * a name-index table and hands each value to a type adapter obtained from the supplied Moshi.
 * fromJson holds each field in a nullable local and skips unknown keys. Only after the object
 * closes does it build the result, throwing if any field other than pairDate was absent or null.
 * toJson writes all seven fields in a fixed order and rejects a null value.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class BleInfoResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BleInfoResult>() {
    /**
     * The order of this list sets the indices that fromJson matches, from 0 for isPaired through 6
     * for pingSuccess. Reordering it without renumbering the when branches would put values into
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isPaired", "pairName",
        "pairDate", "packetsTransmitted", "packetsReceived", "rssi", "pingSuccess")

    /**
     * One Boolean adapter is shared by both isPaired and pingSuccess.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPaired")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pairName")

    /**
     * Only pairDate may be null, so fromJson stores this adapter's result without a null check.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "pairDate")

    /**
     * Shared by packetsTransmitted, packetsReceived and rssi.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "packetsTransmitted")

    override fun fromJson(reader: JsonReader): BleInfoResult {
        // Each local starts null, so after the loop null means the key never appeared; if a key
        // repeats, the later value overwrites the earlier one.
        var isPaired: Boolean? = null
        var pairName: String? = null
        var pairDate: Date? = null
        var packetsTransmitted: Int? = null
        var packetsReceived: Int? = null
        var rssi: Int? = null
        var pingSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once with the reader's
                // path, a different error from the missing-field check at construction.
                0 -> isPaired = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isPaired' was null at " + reader.path)
                1 -> pairName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'pairName' was null at " + reader.path)
                2 -> pairDate = nullableDateAdapter.fromJson(reader)
                3 -> packetsTransmitted = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'packetsTransmitted' was null at " + reader.path)
                4 -> packetsReceived = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'packetsReceived' was null at " + reader.path)
                5 -> rssi = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'rssi' was null at " + reader.path)
                6 -> pingSuccess = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'pingSuccess' was null at " + reader.path)
                -1 -> {
                    // An unknown key and its value are both consumed so the loop can go on; an
                    // extra key such as "firmware" is ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object after all keys are read, so the reader is positioned past it for the
        // caller.
        reader.endObject()
        // Missing required fields are reported only here, after the whole object is read; pairDate
        // simply stays null if it is absent.
        return BleInfoResult(
            isPaired = isPaired ?: throw JsonDataException("Required property 'isPaired' missing at " + reader.path),
            pairName = pairName ?: throw JsonDataException("Required property 'pairName' missing at " + reader.path),
            pairDate = pairDate,
            packetsTransmitted = packetsTransmitted ?: throw JsonDataException("Required property 'packetsTransmitted' missing at " + reader.path),
            packetsReceived = packetsReceived ?: throw JsonDataException("Required property 'packetsReceived' missing at " + reader.path),
            rssi = rssi ?: throw JsonDataException("Required property 'rssi' missing at " + reader.path),
            pingSuccess = pingSuccess ?: throw JsonDataException("Required property 'pingSuccess' missing at " + reader.path)
        )
    }

    override fun toJson(writer: JsonWriter, value: BleInfoResult?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as the options table.
        writer.beginObject()
        writer.name("isPaired")
        booleanAdapter.toJson(writer, value.isPaired)
        writer.name("pairName")
        stringAdapter.toJson(writer, value.pairName)
        writer.name("pairDate")
        nullableDateAdapter.toJson(writer, value.pairDate)
        writer.name("packetsTransmitted")
        intAdapter.toJson(writer, value.packetsTransmitted)
        writer.name("packetsReceived")
        intAdapter.toJson(writer, value.packetsReceived)
        writer.name("rssi")
        intAdapter.toJson(writer, value.rssi)
        writer.name("pingSuccess")
        booleanAdapter.toJson(writer, value.pingSuccess)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BleInfoResult)"
}
