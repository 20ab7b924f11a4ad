/*
 * Converts between JSON objects and CurrentAirtimePlanResult for Moshi. fromJson reads each known
 * key into a local, sets a matching flag, and skips unknown keys. It then builds a default
 * instance and overwrites only the fields whose keys appeared, so a missing key keeps the
 * instance's default while an explicit null clears the field. toJson writes all ten keys in the
 * same order as the options list. Two delegates obtained from the Moshi instance decode values:
 * one for strings and one for the Date in terminationDate.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class CurrentAirtimePlanResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentAirtimePlanResult>() {
  /**
   * The position of each name here is the branch number in fromJson's when; for example "sku" is
   * index 7 and "terminationDate" is index 8, so inserting or reordering names requires
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activationDate",
      "airtimePlanId", "coltAirtimePlanId", "coltDeviceAirtimeId", "deviceAirtimeId",
      "planName", "remainingActions", "sku", "terminationDate", "totalActions")

  /**
   * This single String? delegate is shared by nine of the ten fields; the field name passed is
   * only the first field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "activationDate")

  /**
   * Only terminationDate uses this delegate, so the date format accepted and written is whatever
   * Date adapter the Moshi instance provides.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "terminationDate")

  override fun fromJson(reader: JsonReader): CurrentAirtimePlanResult {
    // Each value is paired with a flag below, because a null value alone cannot tell an absent key
    // from a key that was present with JSON null.
    var activationDate: String? = null
    var airtimePlanId: String? = null
    var coltAirtimePlanId: String? = null
    var coltDeviceAirtimeId: String? = null
    var deviceAirtimeId: String? = null
    var planName: String? = null
    var remainingActions: String? = null
    var sku: String? = null
    var terminationDate: Date? = null
    var totalActions: String? = null
    var activationDateSet = false
    var airtimePlanIdSet = false
    var coltAirtimePlanIdSet = false
    var coltDeviceAirtimeIdSet = false
    var deviceAirtimeIdSet = false
    var planNameSet = false
    var remainingActionsSet = false
    var skuSet = false
    var terminationDateSet = false
    var totalActionsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name not listed; if a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          activationDate = nullableStringAdapter.fromJson(reader)
          activationDateSet = true
        }
        1 -> {
          airtimePlanId = nullableStringAdapter.fromJson(reader)
          airtimePlanIdSet = true
        }
        2 -> {
          coltAirtimePlanId = nullableStringAdapter.fromJson(reader)
          coltAirtimePlanIdSet = true
        }
        3 -> {
          coltDeviceAirtimeId = nullableStringAdapter.fromJson(reader)
          coltDeviceAirtimeIdSet = true
        }
        4 -> {
          deviceAirtimeId = nullableStringAdapter.fromJson(reader)
          deviceAirtimeIdSet = true
        }
        5 -> {
          planName = nullableStringAdapter.fromJson(reader)
          planNameSet = true
        }
        6 -> {
          remainingActions = nullableStringAdapter.fromJson(reader)
          remainingActionsSet = true
        }
        7 -> {
          sku = nullableStringAdapter.fromJson(reader)
          skuSet = true
        }
        8 -> {
          terminationDate = nullableDateAdapter.fromJson(reader)
          terminationDateSet = true
        }
        9 -> {
          totalActions = nullableStringAdapter.fromJson(reader)
          totalActionsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next hasNext/selectName would
          // land on the unread value instead of the following key.
          reader.skipValue()
        }
      }
    }
    // endObject succeeds only after every name/value pair has been consumed by the loop above.
    reader.endObject()
    // The instance is created after reading so that its own property defaults cover absent keys;
    // e.g. for input {"sku":null}, sku becomes null while planName keeps the instance's default.
    val result = CurrentAirtimePlanResult()
    result.activationDate = if (activationDateSet) activationDate else result.activationDate
    result.airtimePlanId = if (airtimePlanIdSet) airtimePlanId else result.airtimePlanId
    result.coltAirtimePlanId = if (coltAirtimePlanIdSet) coltAirtimePlanId else result.coltAirtimePlanId
    result.coltDeviceAirtimeId = if (coltDeviceAirtimeIdSet) coltDeviceAirtimeId else result.coltDeviceAirtimeId
    result.deviceAirtimeId = if (deviceAirtimeIdSet) deviceAirtimeId else result.deviceAirtimeId
    result.planName = if (planNameSet) planName else result.planName
    result.remainingActions = if (remainingActionsSet) remainingActions else result.remainingActions
    result.sku = if (skuSet) sku else result.sku
    // The Date is assigned as the delegate returned it, so a null from an explicit JSON null
    // replaces any default.
    result.terminationDate = if (terminationDateSet) terminationDate else result.terminationDate
    result.totalActions = if (totalActionsSet) totalActions else result.totalActions
    return result
  }

  /**
   * A null top-level value is rejected here; callers that must write null need the nullSafe()
   * wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: CurrentAirtimePlanResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each field's value, null included, is handed to its delegate; whether a null key then
    // appears in the output is left to the writer's own settings.
    writer.beginObject()
    writer.name("activationDate")
    nullableStringAdapter.toJson(writer, value.activationDate)
    writer.name("airtimePlanId")
    nullableStringAdapter.toJson(writer, value.airtimePlanId)
    writer.name("coltAirtimePlanId")
    nullableStringAdapter.toJson(writer, value.coltAirtimePlanId)
    writer.name("coltDeviceAirtimeId")
    nullableStringAdapter.toJson(writer, value.coltDeviceAirtimeId)
    writer.name("deviceAirtimeId")
    nullableStringAdapter.toJson(writer, value.deviceAirtimeId)
    writer.name("planName")
    nullableStringAdapter.toJson(writer, value.planName)
    writer.name("remainingActions")
    nullableStringAdapter.toJson(writer, value.remainingActions)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value.sku)
    writer.name("terminationDate")
    nullableDateAdapter.toJson(writer, value.terminationDate)
    writer.name("totalActions")
    nullableStringAdapter.toJson(writer, value.totalActions)
    writer.endObject()
  }

  /**
   * The capacity given to buildString only presizes the builder and does not limit the text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CurrentAirtimePlanResult").append(')')
    }
}
