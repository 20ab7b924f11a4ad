/*
 * Converts AdvertisementResult to and from a JSON object with the keys adCampaignTargetId and
 * clicked, handing each value to Moshi's primitive long and boolean adapters. Reading collects
 * both fields into nullable locals and builds the object only after endObject. A missing or null
 * field therefore fails with JsonDataException. Writing emits both keys, always in the same order.
 */
package com.melrotro.viper.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class AdvertisementResultJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertisementResult>() {
    /**
     * selectName returns positions in this list, so index 0 means adCampaignTargetId and index 1
     * means clicked, which the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adCampaignTargetId", "clicked")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "targetCampaignId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "clicked")
    override fun fromJson(reader: JsonReader): AdvertisementResult {
        var targetCampaignId: Long? = null
        var clicked: Boolean? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetCampaignId = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'targetCampaignId' was null at ${reader.path}")
                1 -> clicked = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'clicked' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertisementResult(
                targetCampaignId = targetCampaignId ?: throw JsonDataException("Required property 'targetCampaignId' missing at ${reader.path}"),
                clicked = clicked ?: throw JsonDataException("Required property 'clicked' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertisementResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adCampaignTargetId")
        longAdapter.toJson(writer, value.targetCampaignId)
        writer.name("clicked")
        booleanAdapter.toJson(writer, value.clicked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertisementResult)"
}
