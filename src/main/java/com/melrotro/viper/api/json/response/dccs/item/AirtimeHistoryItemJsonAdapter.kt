/*
 * Converts AirtimeHistoryItem to and from JSON with Moshi. Reading goes key by key into locals,
 * which are then copied onto a freshly built item. Each key's position in the options table picks
 * its branch in fromJson, so the list and the when branches must stay in the same order. A flag
 * per field records whether its key appeared, so an absent key keeps the item's default while an
 * explicit null overwrites it. Writing goes the other way and emits all eighteen keys in a fixed
 * order.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class AirtimeHistoryItemJsonAdapter(moshi: Moshi) : JsonAdapter<AirtimeHistoryItem>() {
    /**
     * The index of each name here is the number selectName returns, so this order must match the
     * when branches in fromJson. Here actionsAddedTo sits at 1 and activationDate at 2, the
     * reverse of their declaration order in the item class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("acceptedAirtimeTsCsUser", "actionsAddedTo", "activationDate", "airtimePlanId", "coltAirtimePlanId", "coltDeviceAirtimeId", "coltDeviceId", "description", "deviceAirtimeId", "deviceId", "planName", "planTerm", "planType", "purchaseDate", "remainingActions", "sku", "terminationDate", "totalActions")

    /**
     * One instance reads and writes all sixteen string fields; the last argument only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "acceptedAirtimeTsCsUser")

    /**
     * Serves both date fields. The lookup runs once, at construction, so the Moshi passed in must
     * already be able to handle Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "activationDate")

    override fun fromJson(reader: JsonReader): AirtimeHistoryItem {
        // Locals start as null and stay null unless their key is read; whether they reach the item
        // depends on the matching flag below.
        var acceptedAirtimeTsCsUser: String? = null
        var activationDate: Date? = null
        var actionsAddedTo: String? = null
        var airtimePlanId: String? = null
        var coltAirtimePlanId: String? = null
        var coltDeviceAirtimeId: String? = null
        var coltDeviceId: String? = null
        var deviceDescription: String? = null
        var deviceAirtimeId: String? = null
        var deviceId: String? = null
        var planName: String? = null
        var planTerm: String? = null
        var planType: String? = null
        var purchaseDate: String? = null
        var remainingActions: String? = null
        var sku: String? = null
        var terminationDate: Date? = null
        var totalActions: String? = null

        // A flag is set once its key is seen, even when the value is JSON null. Example: {"sku":
        // null} leaves sku null on the result, while a body with no sku key leaves sku as the
        // empty string the item starts with.
        var acceptedAirtimeTsCsUser_isSet = false
        var actionsAddedTo_isSet = false
        var activationDate_isSet = false
        var airtimePlanId_isSet = false
        var coltAirtimePlanId_isSet = false
        var coltDeviceAirtimeId_isSet = false
        var coltDeviceId_isSet = false
        var deviceDescription_isSet = false
        var deviceAirtimeId_isSet = false
        var deviceId_isSet = false
        var planName_isSet = false
        var planTerm_isSet = false
        var planType_isSet = false
        var purchaseDate_isSet = false
        var remainingActions_isSet = false
        var sku_isSet = false
        var terminationDate_isSet = false
        var totalActions_isSet = false

        // Expects a JSON object; any other token here makes beginObject fail.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key when it matches an entry in options and returns that
            // entry's index; otherwise it returns -1 and leaves the key unread. If a key repeats,
            // the later value wins, because each branch just overwrites its local.
            when (reader.selectName(options)) {
                0 -> {
                    acceptedAirtimeTsCsUser = this.nullableStringAdapter.fromJson(reader)
                    acceptedAirtimeTsCsUser_isSet = true
                }
                1 -> {
                    actionsAddedTo = this.nullableStringAdapter.fromJson(reader)
                    actionsAddedTo_isSet = true
                }
                2 -> {
                    activationDate = this.nullableDateAdapter.fromJson(reader)
                    activationDate_isSet = true
                }
                3 -> {
                    airtimePlanId = this.nullableStringAdapter.fromJson(reader)
                    airtimePlanId_isSet = true
                }
                4 -> {
                    coltAirtimePlanId = this.nullableStringAdapter.fromJson(reader)
                    coltAirtimePlanId_isSet = true
                }
                5 -> {
                    coltDeviceAirtimeId = this.nullableStringAdapter.fromJson(reader)
                    coltDeviceAirtimeId_isSet = true
                }
                6 -> {
                    coltDeviceId = this.nullableStringAdapter.fromJson(reader)
                    coltDeviceId_isSet = true
                }
                // The JSON key description is held in a local named deviceDescription and later
                // copied to the item's description property.
                7 -> {
                    deviceDescription = this.nullableStringAdapter.fromJson(reader)
                    deviceDescription_isSet = true
                }
                8 -> {
                    deviceAirtimeId = this.nullableStringAdapter.fromJson(reader)
                    deviceAirtimeId_isSet = true
                }
                9 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    deviceId_isSet = true
                }
                10 -> {
                    planName = this.nullableStringAdapter.fromJson(reader)
                    planName_isSet = true
                }
                11 -> {
                    planTerm = this.nullableStringAdapter.fromJson(reader)
                    planTerm_isSet = true
                }
                12 -> {
                    planType = this.nullableStringAdapter.fromJson(reader)
                    planType_isSet = true
                }
                13 -> {
                    purchaseDate = this.nullableStringAdapter.fromJson(reader)
                    purchaseDate_isSet = true
                }
                14 -> {
                    remainingActions = this.nullableStringAdapter.fromJson(reader)
                    remainingActions_isSet = true
                }
                15 -> {
                    sku = this.nullableStringAdapter.fromJson(reader)
                    sku_isSet = true
                }
                16 -> {
                    terminationDate = this.nullableDateAdapter.fromJson(reader)
                    terminationDate_isSet = true
                }
                17 -> {
                    totalActions = this.nullableStringAdapter.fromJson(reader)
                    totalActions_isSet = true
                }
                -1 -> {
                    // Unknown keys are dropped. The name must be skipped first because selectName
                    // left it unread, and then the value is skipped whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is left just past this object for the caller.
        reader.endObject()
        // Built with its no-argument constructor, so every property starts at its declared default
        // before the flagged values are copied in.
        var result = com.melrotro.viper.api.json.response.dccs.item.AirtimeHistoryItem()

        // Each copy is guarded by its flag rather than by a null check, which keeps absent keys
        // distinct from explicit nulls.
        if (acceptedAirtimeTsCsUser_isSet) {
            result.acceptedAirtimeTsCsUser = acceptedAirtimeTsCsUser
        }

        if (actionsAddedTo_isSet) {
            result.actionsAddedTo = actionsAddedTo
        }

        if (activationDate_isSet) {
            result.activationDate = activationDate
        }

        if (airtimePlanId_isSet) {
            result.airtimePlanId = airtimePlanId
        }

        if (coltAirtimePlanId_isSet) {
            result.coltAirtimePlanId = coltAirtimePlanId
        }

        if (coltDeviceAirtimeId_isSet) {
            result.coltDeviceAirtimeId = coltDeviceAirtimeId
        }

        if (coltDeviceId_isSet) {
            result.coltDeviceId = coltDeviceId
        }

        if (deviceDescription_isSet) {
            result.description = deviceDescription
        }

        if (deviceAirtimeId_isSet) {
            result.deviceAirtimeId = deviceAirtimeId
        }

        if (deviceId_isSet) {
            result.deviceId = deviceId
        }

        if (planName_isSet) {
            result.planName = planName
        }

        if (planTerm_isSet) {
            result.planTerm = planTerm
        }

        if (planType_isSet) {
            result.planType = planType
        }

        if (purchaseDate_isSet) {
            result.purchaseDate = purchaseDate
        }

        if (remainingActions_isSet) {
            result.remainingActions = remainingActions
        }

        if (sku_isSet) {
            result.sku = sku
        }

        if (terminationDate_isSet) {
            result.terminationDate = terminationDate
        }

        if (totalActions_isSet) {
            result.totalActions = totalActions
        }
        // Never null; an empty object {} yields an item with every property at its default.
        return result
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table, whether or
     * not that key was present when the item was read.
     */
    override fun toJson(writer: JsonWriter, value: com.melrotro.viper.api.json.response.dccs.item.AirtimeHistoryItem?) {
        // A null item is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acceptedAirtimeTsCsUser")
        this.nullableStringAdapter.toJson(writer, value.acceptedAirtimeTsCsUser)
        writer.name("actionsAddedTo")
        this.nullableStringAdapter.toJson(writer, value.actionsAddedTo)
        writer.name("activationDate")
        this.nullableDateAdapter.toJson(writer, value.activationDate)
        writer.name("airtimePlanId")
        this.nullableStringAdapter.toJson(writer, value.airtimePlanId)
        writer.name("coltAirtimePlanId")
        this.nullableStringAdapter.toJson(writer, value.coltAirtimePlanId)
        writer.name("coltDeviceAirtimeId")
        this.nullableStringAdapter.toJson(writer, value.coltDeviceAirtimeId)
        writer.name("coltDeviceId")
        this.nullableStringAdapter.toJson(writer, value.coltDeviceId)
        // The item's description property goes out under the description key, matching the key
        // fromJson reads at index 7.
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("deviceAirtimeId")
        this.nullableStringAdapter.toJson(writer, value.deviceAirtimeId)
        writer.name("deviceId")
        this.nullableStringAdapter.toJson(writer, value.deviceId)
        writer.name("planName")
        this.nullableStringAdapter.toJson(writer, value.planName)
        writer.name("planTerm")
        this.nullableStringAdapter.toJson(writer, value.planTerm)
        writer.name("planType")
        this.nullableStringAdapter.toJson(writer, value.planType)
        writer.name("purchaseDate")
        this.nullableStringAdapter.toJson(writer, value.purchaseDate)
        writer.name("remainingActions")
        this.nullableStringAdapter.toJson(writer, value.remainingActions)
        writer.name("sku")
        this.nullableStringAdapter.toJson(writer, value.sku)
        writer.name("terminationDate")
        this.nullableDateAdapter.toJson(writer, value.terminationDate)
        writer.name("totalActions")
        this.nullableStringAdapter.toJson(writer, value.totalActions)
        writer.endObject()
    }

    /**
     * Label returned when the adapter itself is turned into a string; it plays no part in reading
     * or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AirtimeHistoryItem)"
    }
}
