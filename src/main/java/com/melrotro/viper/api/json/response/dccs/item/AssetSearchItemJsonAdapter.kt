/*
 * Converts AssetSearchItem to and from JSON objects with Moshi. fromJson matches each key against
 * a fixed option list and collects the values in locals. Only after the object closes does it copy
 * them onto a new item, so keys that never appeared leave that item's defaults in place. Numeric
 * ids reject an explicit null, while the string fields accept one. toJson writes every property
 * under its key in one fixed order.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AssetSearchItemJsonAdapter(moshi: Moshi) : JsonAdapter<AssetSearchItem>() {

    /**
     * Positions here drive the when branches in fromJson, from accountId at 0 to shortName at 6,
     * so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountId", "airId", "assetId", "configurationId", "deviceId", "esn", "shortName"
    )

    /**
     * Shared by all four id fields, which are non-null Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "accountId"
    )

    /**
     * Shared by airId, esn and shortName, the three properties that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "airId"
    )

    override fun fromJson(reader: JsonReader): AssetSearchItem {
        var accountId: Long? = null
        var airId: String? = null
        // Presence flags tell a key sent as null from a missing key: {"airId":null} stores null,
        // while leaving out airId keeps the empty default.
        var hasAirId = false

        var assetId: Long? = null

        var configurationId: Long? = null

        var deviceId: Long? = null

        var esn: String? = null
        var hasEsn = false

        var shortName: String? = null
        var hasShortName = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for any id is rejected here; an id that is absent stays
                    // null locally and later falls back to -1.
                    accountId = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'accountId' was null at ${reader.path}"
                        )
                }
                1 -> {
                    hasAirId = true
                    airId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    assetId = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'assetId' was null at ${reader.path}"
                        )
                }
                3 -> {
                    configurationId = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'configurationId' was null at ${reader.path}"
                        )
                }
                4 -> {
                    deviceId = longAdapter.fromJson(reader)
                        ?: throw JsonDataException(
                            "Non-null value 'deviceId' was null at ${reader.path}"
                        )
                }
                5 -> {
                    hasEsn = true
                    esn = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    hasShortName = true
                    shortName = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each fallback reads the new item's own default, so with no deviceId key, deviceId stays
        // -1.
        return AssetSearchItem().apply {
            this.accountId = accountId ?: this.accountId
            this.airId = if (hasAirId) airId else this.airId
            this.assetId = assetId ?: this.assetId
            this.configurationId = configurationId ?: this.configurationId
            this.deviceId = deviceId ?: this.deviceId
            this.esn = if (hasEsn) esn else this.esn
            this.shortName = if (hasShortName) shortName else this.shortName
        }
    }

    override fun toJson(writer: JsonWriter, value: AssetSearchItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including defaults, so an item read from {} writes back accountId
        // -1 rather than leaving the key out.
        writer.beginObject()
        writer.name("accountId")
        longAdapter.toJson(writer, value.accountId)
        writer.name("airId")
        nullableStringAdapter.toJson(writer, value.airId)
        writer.name("assetId")
        longAdapter.toJson(writer, value.assetId)
        writer.name("configurationId")
        longAdapter.toJson(writer, value.configurationId)
        writer.name("deviceId")
        longAdapter.toJson(writer, value.deviceId)
        writer.name("esn")
        nullableStringAdapter.toJson(writer, value.esn)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }

    /**
     * The 38 only presizes the builder; the resulting text is the same at any capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AssetSearchItem").append(')')
    }
}
