/*
 * Reads and writes CarriersResult as a JSON object holding carriers and internationalCarriers
 * arrays of strings. fromJson collects both lists and skips unknown keys. It then applies only the
 * lists that were present onto a newly constructed CarriersResult, so absent keys keep the class's
 * empty-list defaults. An explicit null for either key is an error, and toJson always writes both
 * keys.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CarriersResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarriersResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carriers", "internationalCarriers")

    /**
     * One list adapter is reused for both keys.
     */
    private val mutableListOfStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "carriers")

    override fun fromJson(reader: JsonReader): CarriersResult {
        // Null here means the key was not seen; a JSON null never reaches these locals because it
        // throws first.
        var carriers: MutableList<String>? = null
        var internationalCarriers: MutableList<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carriers = mutableListOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'carriers' was null at " + reader.path)
                1 -> internationalCarriers = mutableListOfStringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'internationalCarriers' was null at " + reader.path)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"carriers":["A"]} gives carriers [A], while internationalCarriers stays
        // the empty list from the constructor.
        return CarriersResult().apply {
            this.carriers = carriers ?: this.carriers
            this.internationalCarriers = internationalCarriers ?: this.internationalCarriers
        }
    }

    override fun toJson(writer: JsonWriter, value: CarriersResult?) {
        // Null results must go through nullSafe(); this adapter throws instead of writing null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriers")
        mutableListOfStringAdapter.toJson(writer, value.carriers)
        writer.name("internationalCarriers")
        mutableListOfStringAdapter.toJson(writer, value.internationalCarriers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CarriersResult)"
}
