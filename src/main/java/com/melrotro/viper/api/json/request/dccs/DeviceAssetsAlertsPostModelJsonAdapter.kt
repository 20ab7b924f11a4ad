package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A @JsonClass-generated Moshi JsonAdapter for DeviceAssetsAlertsPostModel
 *
 * Used to convert to and from JSON by Moshi.
 *
 * @param moshi Moshi instance.
 * @property options Moshi JSON reader options.
 * @property arrayOfStringAdapter JsonAdapter for Array<String>.
 */
@Suppress("unused")
class DeviceAssetsAlertsPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceAssetsAlertsPostModel>() {
    /**
     * selectName below returns index 0 for "assetIds", the only name in these options, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assetIds")
    private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
        moshi.adapter<Array<String>>(Types.arrayOf(String::class.java), emptySet(), "assetIds")

    /**
     * Converts from JSON reader to device assets alerts POST model.
     *
     * @param reader JsonReader.
     *
     * @return Device assets alerts POST model.
     */
    override fun fromJson(reader: JsonReader): DeviceAssetsAlertsPostModel {
        // Presence is tracked apart from the value, since an explicit null throws before this flag
        // is set.
        var assetIdsSet = false
        var assetIds: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "assetIds" key overwrites the earlier value, so the last one
                    // wins.
                    assetIds = arrayOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'assetIds' was null at ${reader.path}")
                    assetIdsSet = true
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Checked after endObject, so an empty object {} fails here rather than yielding an empty
        // array.
        if(!assetIdsSet) throw JsonDataException("Required property 'assetIds' missing at ${reader.path}")
        return DeviceAssetsAlertsPostModel(
            assetIds = assetIds!!,
        )
    }

    /**
     * Converts to device assets alerts POST model from JSON writer.
     *
     * @param writer JsonWriter.
     * @param value Device assets alerts POST model.
     */
    override fun toJson(writer: JsonWriter, value: DeviceAssetsAlertsPostModel?) {
        // Null models are rejected; callers that need null written must wrap this adapter with
        // nullSafe().
        if(value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("assetIds")
        arrayOfStringAdapter.toJson(writer, value.assetIds)
        writer.endObject()
    }

    /**
     * Gets the adapter description as string.
     *
     * @return Adapter description naming DeviceAssetsAlertsPostModel.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DeviceAssetsAlertsPostModel)"
}
