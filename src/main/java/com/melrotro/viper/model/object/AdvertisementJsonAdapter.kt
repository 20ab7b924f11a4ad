/*
 * Reads and writes Advertisement as JSON by matching keys against a fixed table. fromJson collects
 * each field into a nullable local and builds the object only after the whole JSON object has been
 * read, so a missing field is reported only at the end. toJson writes the same five keys back in
 * the same order, so its output reads back through fromJson. One Long adapter and one String
 * adapter serve all the fields.
 */
package com.melrotro.viper.model.`object`

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertisementJsonAdapter(moshi: Moshi): JsonAdapter<Advertisement>() {

    /**
     * Order matters here: selectName returns the index into this list, so 0 is adCampaignTargetId
     * and 4 is actionButtonText. Reordering the list without changing the when branches would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adCampaignTargetId",
            "adCampaignId", "imageUrl", "actionUrl", "actionButtonText")

    /**
     * Shared by both Long fields, campaignTargetId and campaignId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(kotlin.Long::class.java,
            setOf(), "campaignTargetId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(kotlin.String::class.java,
            setOf(), "image")

    /**
     * Each local stays null until its key is seen, and that null is how a missing field is
     * detected later.
     */
    override fun fromJson(reader: JsonReader): Advertisement {
        var campaignTargetId: Long? = null
        var campaignId: Long? = null
        var image: String? = null
        var action: String? = null
        var actionButtonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once and names the reader path. An absent key is
                // caught only when the object is constructed.
                0 -> campaignTargetId = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'campaignTargetId' was null at ${reader.path}")
                1 -> campaignId = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'campaignId' was null at ${reader.path}")
                2 -> image = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'image' was null at ${reader.path}")
                3 -> action = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'action' was null at ${reader.path}")
                4 -> actionButtonText = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'actionButtonText' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next loop would start
                    // on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null and construction throws. For example,
        // input without adCampaignTargetId fails with "Required property 'campaignTargetId'
        // missing". When a key repeats, the last value read wins.
        return Advertisement(
                campaignTargetId = campaignTargetId ?: throw JsonDataException(
                        "Required property 'campaignTargetId' missing at ${reader.path}"),
                campaignId = campaignId ?: throw JsonDataException(
                        "Required property 'campaignId' missing at ${reader.path}"),
                image = image ?: throw JsonDataException(
                        "Required property 'image' missing at ${reader.path}"),
                action = action ?: throw JsonDataException(
                        "Required property 'action' missing at ${reader.path}"),
                actionButtonText = actionButtonText ?: throw JsonDataException(
                        "Required property 'actionButtonText' missing at ${reader.path}"))
    }

    override fun toJson(writer: JsonWriter, value: Advertisement?) {
        // Null is rejected here, so writing a null Advertisement needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key names are written here, not the property names, matching the table that
        // fromJson reads.
        writer.name("adCampaignTargetId")
        longAdapter.toJson(writer, value.campaignTargetId)
        writer.name("adCampaignId")
        longAdapter.toJson(writer, value.campaignId)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.image)
        writer.name("actionUrl")
        stringAdapter.toJson(writer, value.action)
        writer.name("actionButtonText")
        stringAdapter.toJson(writer, value.actionButtonText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Advertisement)"
}
