/*
 * Reads and writes AssetsPutRequest objects through Moshi's streaming JsonReader and JsonWriter,
 * handing each value to a String or Boolean adapter taken from the Moshi instance passed in.
 * Writing emits every property under its JSON name in a fixed order. Reading walks the object
 * once, matching each key against a prebuilt options table by index and keeping the values in
 * local variables. Only after the closing brace does it check them and build the data class. The
 * order of that table and the branches of fromJson must stay in step.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

class AssetsPutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsPutRequest>() {

    override fun toJson(writer: JsonWriter, value: AssetsPutRequest?) {
        // A null input is refused here rather than written as a JSON null, so a caller that needs
        // to write null must use the nullSafe wrapper the message names.
        if (value == null) throw NullPointerException("value was " +
                "null!" +
                " Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        nonNullStringAdapter.toJson(writer, value.name)

        writer.name("vehicleMake")
        nullableStringAdapter.toJson(writer, value.vehicleMake)

        writer.name("vehicleModel")
        nullableStringAdapter.toJson(writer, value.vehicleModel)

        writer.name("vehicleYear")
        nullableStringAdapter.toJson(writer, value.vehicleYear)

        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)

        writer.name("motorClubStatus")
        nullableStringAdapter.toJson(writer, value.motorClubStatus)

        writer.name("installType")
        nullableStringAdapter.toJson(writer, value.installType)

        writer.name("newlyAddedToThisAccount")
        booleanAdapter.toJson(writer, value.newlyAddedToThisAccount)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssetsPutRequest)"
    /**
     * selectName returns indices 0 to 7 in this order, so inserting or reordering a name means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "vehicleMake", "vehicleModel", "vehicleYear", "vin", "motorClubStatus",
        "installType", "newlyAddedToThisAccount"
    )
    /**
     * Both String adapters come from the same type lookup; splitting them only records which
     * properties reject a null result.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "vehicleMake"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "newlyAddedToThisAccount")

    /**
     * Example: {"name":"Car","color":"red"} sets name and skips color through the -1 branch. The
     * six nullable strings stay null and newlyAddedToThisAccount becomes false.
     */
    override fun fromJson(reader: JsonReader): AssetsPutRequest {
        var name: String? = null
        var vehicleMake: String? = null
        var vehicleModel: String? = null
        var vehicleYear: String? = null
        var vin: String? = null
        var motorClubStatus: String? = null
        var installType: String? = null
        var newlyAddedToThisAccount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null comes back from the adapter as null, so a name that is present but
                // null fails here, while an absent name is caught after the loop.
                0 -> name = nonNullStringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'name' was " +
                            "null at ${reader.path}")
                1 -> vehicleMake = nullableStringAdapter.fromJson(reader)
                2 -> vehicleModel = nullableStringAdapter.fromJson(reader)
                3 -> vehicleYear = nullableStringAdapter.fromJson(reader)
                4 -> vin = nullableStringAdapter.fromJson(reader)
                5 -> motorClubStatus = nullableStringAdapter.fromJson(reader)
                6 -> installType = nullableStringAdapter.fromJson(reader)
                // An explicit null for the flag is an error here, unlike a missing flag, which
                // becomes false when the object is built.
                7 -> newlyAddedToThisAccount = booleanAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'newlyAddedToThisAccount' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // discards its value, including a nested object or array, so the loop resumes
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object has been consumed, because name may appear
        // at any position among the keys.
        if (name == null) throw JsonDataException("Required property 'name' missing at ${reader.path}")
        return AssetsPutRequest(
            name = name,
            vehicleMake = vehicleMake,
            vehicleModel = vehicleModel,
            vehicleYear = vehicleYear,
            vin = vin,
            motorClubStatus = motorClubStatus,
            installType = installType,
            newlyAddedToThisAccount = newlyAddedToThisAccount ?: false
        )
    }
}
