/*
 * Converts GetAssetAlertItem objects to and from JSON objects using Moshi's streaming reader and
 * writer. Child adapters for the asset list, the strings and the Long list are resolved once from
 * the Moshi instance at construction, then reused for both reading and writing. fromJson stores
 * each known key in a local plus a presence flag. It then copies only the present ones into a
 * freshly constructed item, so absent keys keep the constructor's defaults. toJson writes all
 * thirteen keys in the same order as the option table.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GetAssetAlertItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAssetAlertItem>() {
  /**
   * Key table matched by selectName; a key's position is the index handled in fromJson, e.g.
   * "language" is 7 and "types" is 12, so reordering or inserting names here shifts every branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assets", "carrier", "configId",
      "email", "enabled", "externalId", "id", "language", "measurement", "mobileNumber",
      "phoneNumber", "timezone", "types")

  /**
   * List<AssetItem> adapter; each element is decoded by whatever adapter the Moshi instance
   * supplies for GetAssetAlertItem.AssetItem.
   */
  private val nullableMutableListOfAssetItemAdapter: JsonAdapter<MutableList<GetAssetAlertItem.AssetItem>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, GetAssetAlertItem.AssetItem::class.java),
      emptySet(), "assets")

  /**
   * This one nullable string adapter serves all ten nullable string keys, from carrier through
   * timezone.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carrier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "measurement")

  /**
   * Elements use the boxed java.lang.Long class because generic list elements must be objects, not
   * the primitive long.
   */
  private val nullableMutableListOfLongAdapter: JsonAdapter<MutableList<Long>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType),
      emptySet(), "types")

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
      "DEPRECATION_ERROR")
  /**
   * Reads one JSON object in a single pass; keys may arrive in any order, a repeated key keeps its
   * last value, and unknown keys are skipped rather than failing the parse.
   */
  override fun fromJson(reader: JsonReader): GetAssetAlertItem {

    // Each Set flag records that the key was present, so an explicit JSON null overwrites a
    // default while an absent key leaves it alone; e.g. {"carrier": null} sets carrier to null but
    // {} keeps the constructor value.
    var assetsSet: Boolean = false
    var assets: MutableList<GetAssetAlertItem.AssetItem>? = null
    var carrierSet: Boolean = false
    var carrier: String? = null
    var configIdSet: Boolean = false
    var configId: String? = null
    var emailSet: Boolean = false
    var email: String? = null
    var enabledSet: Boolean = false
    var enabled: String? = null
    var externalIdSet: Boolean = false
    var externalId: String? = null
    var idSet: Boolean = false
    var id: String? = null
    var languageSet: Boolean = false
    var language: String? = null
    // No flag is needed here: a present measurement can never stay null, so a null local means the
    // key was absent.
    var measurement: String? = null
    var mobileNumberSet: Boolean = false
    var mobileNumber: String? = null
    var phoneNumberSet: Boolean = false
    var phoneNumber: String? = null
    var timezoneSet: Boolean = false
    var timezone: String? = null
    var typesSet: Boolean = false
    var types: MutableList<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          assets = nullableMutableListOfAssetItemAdapter.fromJson(reader)
          assetsSet = true
        }
        1 -> {
          carrier = nullableStringAdapter.fromJson(reader)
          carrierSet = true
        }
        2 -> {
          configId = nullableStringAdapter.fromJson(reader)
          configIdSet = true
        }
        3 -> {
          email = nullableStringAdapter.fromJson(reader)
          emailSet = true
        }
        4 -> {
          enabled = nullableStringAdapter.fromJson(reader)
          enabledSet = true
        }
        5 -> {
          externalId = nullableStringAdapter.fromJson(reader)
          externalIdSet = true
        }
        6 -> {
          id = nullableStringAdapter.fromJson(reader)
          idSet = true
        }
        7 -> {
          language = nullableStringAdapter.fromJson(reader)
          languageSet = true
        }
        8 -> {
          // An explicit null for measurement stops parsing with a JsonDataException naming the
          // JSON path, such as $.measurement for a top-level object.
          measurement = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'measurement' was null at ${reader.path}")
        }
        9 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mobileNumberSet = true
        }
        10 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          phoneNumberSet = true
        }
        11 -> {
          timezone = nullableStringAdapter.fromJson(reader)
          timezoneSet = true
        }
        12 -> {
          types = nullableMutableListOfLongAdapter.fromJson(reader)
          typesSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next loop pass would read that
          // value where a key is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are assigned after the no-arg constructor runs, so any default it sets survives
    // for omitted keys; the else branches just reassign a property to itself.
    return GetAssetAlertItem().apply {
      this.assets = if (assetsSet) assets else this.assets
      this.carrier = if (carrierSet) carrier else this.carrier
      this.configId = if (configIdSet) configId else this.configId
      this.email = if (emailSet) email else this.email
      this.enabled = if (enabledSet) enabled else this.enabled
      this.externalId = if (externalIdSet) externalId else this.externalId
      this.id = if (idSet) id else this.id
      this.language = if (languageSet) language else this.language
      this.measurement = measurement ?: this.measurement
      this.mobileNumber = if (mobileNumberSet) mobileNumber else this.mobileNumber
      this.phoneNumber = if (phoneNumberSet) phoneNumber else this.phoneNumber
      this.timezone = if (timezoneSet) timezone else this.timezone
      this.types = if (typesSet) types else this.types
    }
  }

  /**
   * Writes every property under its key in option-table order; null properties reach the writer as
   * nulls, and its serializeNulls setting decides whether those keys appear. A null item itself is
   * rejected unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: GetAssetAlertItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assets")
    nullableMutableListOfAssetItemAdapter.toJson(writer, value.assets)
    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("configId")
    nullableStringAdapter.toJson(writer, value.configId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("enabled")
    nullableStringAdapter.toJson(writer, value.enabled)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value.externalId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("measurement")
    stringAdapter.toJson(writer, value.measurement)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value.mobileNumber)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("timezone")
    nullableStringAdapter.toJson(writer, value.timezone)
    writer.name("types")
    nullableMutableListOfLongAdapter.toJson(writer, value.types)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GetAssetAlertItem)"
}
