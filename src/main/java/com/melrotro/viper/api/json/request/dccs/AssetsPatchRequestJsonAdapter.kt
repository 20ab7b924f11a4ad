/*
 * Converts AssetsPatchRequest objects to and from JSON objects with Moshi. Reading matches each
 * key against a fixed name list and decodes its value with one of two adapters, chosen by the
 * field's wrapper type. It notes which keys were seen, and the result is a default
 * AssetsPatchRequest copied with only those fields replaced. Writing emits all six names in order
 * and hands each value, null included, to its adapter. How the wrapped values look in JSON is
 * decided by the adapters Moshi supplies for Optional and OptionalNullable.
 */
package com.melrotro.viper.api.json.request.dccs

import com.melrotro.viper.model.Optional
import com.melrotro.viper.model.OptionalNullable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetsPatchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsPatchRequest>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson rely on it, so keep both in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
      "vehicleMake", "vehicleModel", "vehicleYear", "vin", "installType")

     /**
      * This adapter serves only name, the one field typed Optional; the type is built with Types
      * so that Moshi looks up an adapter for Optional of String, not raw Optional.
      */
     private val nullableOptionalOfStringAdapter: JsonAdapter<Optional<String>?> =
         moshi.adapter(Types.newParameterizedType(Optional::class.java, String::class.java), setOf(), "name")

     /**
      * Shared by the five OptionalNullable fields; the label passed here names only vehicleMake.
      */
     private val nullableOptionalNullableOfStringAdapter: JsonAdapter<OptionalNullable<String>?> =
         moshi.adapter(Types.newParameterizedType(OptionalNullable::class.java, String::class.java), setOf(), "vehicleMake")

     override fun fromJson(reader: com.squareup.moshi.JsonReader): AssetsPatchRequest {
         var name: Optional<String>? = null
         var vehicleMake: OptionalNullable<String>? = null
         var vehicleModel: OptionalNullable<String>? = null
         var vehicleYear: OptionalNullable<String>? = null
         var vin: OptionalNullable<String>? = null
         var installType: OptionalNullable<String>? = null
         // A flag turns true whenever its key appears, whatever the adapter returned, so the copy
         // below takes that value even when it is null.
         var nameSet = false
         var vehicleMakeSet = false
         var vehicleModelSet = false
         var vehicleYearSet = false
         var vinSet = false
         var installTypeSet = false
         reader.beginObject()
         while (reader.hasNext()) {
           // If a key repeats, the later value overwrites the earlier one. Unknown keys fall to
           // the -1 branch and are skipped together with their values.
           when (reader.selectName(options)) {
             0 -> {
               name = nullableOptionalOfStringAdapter.fromJson(reader)
               nameSet = true
             }

             1 -> {
               vehicleMake = nullableOptionalNullableOfStringAdapter.fromJson(reader)
               vehicleMakeSet = true
             }

             2 -> {
               vehicleModel = nullableOptionalNullableOfStringAdapter.fromJson(reader)
               vehicleModelSet = true
             }

             3 -> {
               vehicleYear = nullableOptionalNullableOfStringAdapter.fromJson(reader)
               vehicleYearSet = true
             }

             4 -> {
               vin = nullableOptionalNullableOfStringAdapter.fromJson(reader)
               vinSet = true
             }

             5 -> {
               installType = nullableOptionalNullableOfStringAdapter.fromJson(reader)
               installTypeSet = true
             }

             -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
             }
           }
         }
         reader.endObject()
         val result = AssetsPatchRequest()
         // Example: an object holding only a vin key sets vinSet, so the copy replaces vin and
         // leaves name and the other four fields at their null defaults.
         return result.copy(
             name = if (nameSet)  name else result.name,
             vehicleMake = if (vehicleMakeSet)  vehicleMake else result.vehicleMake,
             vehicleModel = if (vehicleModelSet)  vehicleModel else result.vehicleModel,
             vehicleYear = if (vehicleYearSet)  vehicleYear else result.vehicleYear,
             vin = if (vinSet)  vin else result.vin,
             installType = if (installTypeSet)  installType else result.installType
             )
     }

     override fun toJson(writer: JsonWriter, value: AssetsPatchRequest?) {
         // A null request is refused rather than written as JSON null.
         if (value == null) {
             throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
         }
         writer.beginObject()
         writer.name("name")
         nullableOptionalOfStringAdapter.toJson(writer, value.name)
         writer.name("vehicleMake")
         nullableOptionalNullableOfStringAdapter.toJson(writer, value.vehicleMake)
         writer.name("vehicleModel")
         nullableOptionalNullableOfStringAdapter.toJson(writer, value.vehicleModel)
         writer.name("vehicleYear")
         nullableOptionalNullableOfStringAdapter.toJson(writer, value.vehicleYear)
         writer.name("vin")
         nullableOptionalNullableOfStringAdapter.toJson(writer, value.vin)
         writer.name("installType")
         nullableOptionalNullableOfStringAdapter.toJson(writer, value.installType)
         writer.endObject()
     }

     override fun toString(): String = "GeneratedJsonAdapter(AssetsPatchRequest)"
}
