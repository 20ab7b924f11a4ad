/*
 * Converts AssetRequest objects to and from JSON objects with Moshi. Reading walks the object's
 * keys and matches each one against a fixed name list. It decodes each value with one of three
 * shared adapters and records which keys appeared. The result starts from a no-argument
 * AssetRequest and replaces only the fields that were present. Writing emits all seven fields in a
 * fixed order through the same adapters.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

 class AssetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AssetRequest>() {
     /**
      * The position of each name here is the index selectName returns, so the when branches in
      * fromJson depend on this order; reordering or inserting a name shifts every later branch.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("assetId",
       "deviceId", "accountId", "shortName", "configurationId", "airId", "esn")

     private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "assetId")

     /**
      * A boxed Long, so a JSON null decodes to null; this one adapter serves deviceId, accountId
      * and configurationId alike, though the label passed here names only deviceId.
      */
     private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, setOf(), "deviceId")

     private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "shortName")

     override fun fromJson(reader: com.squareup.moshi.JsonReader): AssetRequest {
       var assetId: String? = null
       var deviceId: Long? = null
       var accountId: Long? = null
       var shortName: String? = null
       var configurationId: Long? = null
       var airId: String? = null
       var esn: String? = null
       // Each flag records that its key appeared, even with a null value, so an explicit JSON null
       // overwrites a default while an absent key keeps it.
       var deviceIdSet = false
       var accountIdSet = false
       var shortNameSet = false
       var configurationIdSet = false
       var airIdSet = false
       var esnSet = false
       reader.beginObject()
       while (reader.hasNext()) {
         when (reader.selectName(options)) {
           // Only assetId rejects a JSON null. When the key is absent, the default from
           // AssetRequest() is kept instead. A repeated key overwrites the earlier value.
           0 -> assetId = stringAdapter.fromJson(reader)
               ?: throw JsonDataException("Non-null value 'assetId' was null at ${reader.path}")
           1 -> {
             deviceId = nullableLongAdapter.fromJson(reader)
             deviceIdSet = true
           }

           2 -> {
             accountId = nullableLongAdapter.fromJson(reader)
             accountIdSet = true
           }

           3 -> {
             shortName = nullableStringAdapter.fromJson(reader)
             shortNameSet = true
           }

           4 -> {
             configurationId = nullableLongAdapter.fromJson(reader)
             configurationIdSet = true
           }

           5 -> {
             airId = nullableStringAdapter.fromJson(reader)
             airIdSet = true
           }

           6 -> {
             esn = nullableStringAdapter.fromJson(reader)
             esnSet = true
           }

           -1 -> {
             // Unknown name, skip it.
             reader.skipName()
             // skipValue consumes the whole value of the unknown key, nested objects or arrays
             // included, so the loop resumes at the next name.
             reader.skipValue()
           }
         }
       }
       reader.endObject()
       val result = AssetRequest()
       // Example: {"assetId":"a1","deviceId":null} gives assetId a1 and deviceId null, because
       // deviceIdSet is true; every other field keeps its AssetRequest() default.
       return result.copy(
           assetId = assetId ?: result.assetId,
           deviceId = if (deviceIdSet)  deviceId else result.deviceId,
           accountId = if (accountIdSet)  accountId else result.accountId,
           shortName = if (shortNameSet)  shortName else result.shortName,
           configurationId = if (configurationIdSet)  configurationId else result.configurationId,
           airId = if (airIdSet)  airId else result.airId,
           esn = if (esnSet)  esn else result.esn
           )
     }

     override fun toJson(writer: JsonWriter, value: AssetRequest?) {
       // A null request is refused here rather than written as JSON null; the nullSafe wrapper
       // named in the message handles that case.
       if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
       }
       writer.beginObject()
       writer.name("assetId")
       stringAdapter.toJson(writer, value.assetId)
       writer.name("deviceId")
       nullableLongAdapter.toJson(writer, value.deviceId)
       writer.name("accountId")
       nullableLongAdapter.toJson(writer, value.accountId)
       writer.name("shortName")
       nullableStringAdapter.toJson(writer, value.shortName)
       writer.name("configurationId")
       nullableLongAdapter.toJson(writer, value.configurationId)
       writer.name("airId")
       nullableStringAdapter.toJson(writer, value.airId)
       writer.name("esn")
       nullableStringAdapter.toJson(writer, value.esn)
       writer.endObject()
     }

     override fun toString(): String = "GeneratedJsonAdapter(AssetRequest)"
}
