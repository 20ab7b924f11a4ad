/*
 * Converts PoolCommandRequest objects to and from JSON with Moshi. fromJson collects deviceId,
 * command and commandSequenceNbr, which must each be present and non-null, plus the optional
 * partnerId. It builds the request from the three required values and copies in partnerId only if
 * its key appeared. Unknown keys are skipped, and toJson writes all four keys in a fixed order.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PoolCommandRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoolCommandRequest>() {
  /**
   * Indexes 0 to 3 follow this order and must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "command",
      "commandSequenceNbr", "partnerId")

  /**
   * A single adapter reads the three required strings; partnerId uses a separate adapter that
   * permits null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "partnerId")

  override fun fromJson(reader: JsonReader): PoolCommandRequest {
    var deviceId: String? = null
    var command: String? = null
    var commandSequenceNbr: String? = null
    var partnerId: String? = null
    // Separates an explicit "partnerId": null from a missing key. The constructor default is null,
    // so both cases end as null.
    var partnerIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'deviceId' was null at ${reader.path}")
        1 -> command = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'command' was null at ${reader.path}")
        // An explicit null throws here; a missing key throws later, when result is built.
        2 -> commandSequenceNbr = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'commandSequenceNbr' was null at ${reader.path}")
        3 -> {
          partnerId = nullableStringAdapter.fromJson(reader)
          partnerIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"deviceId":"d","command":"c"} passes the loop but fails here with the missing
    // commandSequenceNbr message.
    val result = PoolCommandRequest(
        deviceId = deviceId ?: throw JsonDataException(
            "Required property 'deviceId' missing at ${reader.path}"),
        command = command ?: throw JsonDataException(
            "Required property 'command' missing at ${reader.path}"),
        commandSequenceNbr = commandSequenceNbr ?: throw JsonDataException(
            "Required property 'commandSequenceNbr' missing at ${reader.path}")
    )
    return result.copy(partnerId = if (partnerIdSet) partnerId else result.partnerId)
  }

  /**
   * A null request throws. The three required strings are always written, and partnerId is passed
   * even when it is null.
   */
  override fun toJson(writer: JsonWriter, value: PoolCommandRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("command")
    stringAdapter.toJson(writer, value.command)
    writer.name("commandSequenceNbr")
    stringAdapter.toJson(writer, value.commandSequenceNbr)
    writer.name("partnerId")
    nullableStringAdapter.toJson(writer, value.partnerId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PoolCommandRequest)"
}
