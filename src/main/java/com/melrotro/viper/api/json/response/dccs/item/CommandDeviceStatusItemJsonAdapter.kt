/*
 * Reads and writes the JSON object for a device command status: four nullable text fields and ten
 * nullable flags, each matched by its exact key name. fromJson walks the object once. For each key
 * it finds the index in the options table, decodes the value through one of two shared delegate
 * adapters, and marks that field as seen. Only after the object closes does it build a fresh
 * CommandDeviceStatusItem and copy in the fields that were seen, so absent keys keep the item's
 * own defaults. toJson writes every field under its key, in the same order as the options table.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandDeviceStatusItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommandDeviceStatusItem>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson: 0 is appMessage and
   * 13 is valetOn. Any reordering or insertion must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appMessage",
      "appMessage_D2D", "appMessage_ESP2_Active", "appMessage_ESP2_Current", "doorsLocked",
      "doorsOpen", "hoodOpen", "ignitionOn", "panicOn", "remoteStarterActive", "securitySystemArmed",
      "securitySystemTriggered", "trunkOpen", "valetOn")

  /**
   * One delegate serves all four text fields, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appMessage")

  /**
   * One delegate serves all ten flag fields, for both reading and writing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "doorsLocked")

  override fun fromJson(reader: JsonReader): CommandDeviceStatusItem {
    var appMessage: String? = null
    var appMessage_D2D: String? = null
    var appMessage_ESP2_Active: String? = null
    var appMessage_ESP2_Current: String? = null
    var doorsLocked: Boolean? = null
    var doorsOpen: Boolean? = null
    var hoodOpen: Boolean? = null
    var ignitionOn: Boolean? = null
    var panicOn: Boolean? = null
    var remoteStarterActive: Boolean? = null
    var securitySystemArmed: Boolean? = null
    var securitySystemTriggered: Boolean? = null
    var trunkOpen: Boolean? = null
    var valetOn: Boolean? = null
    reader.beginObject()
    // These flags are kept apart from the decoded values because a decoded value can itself be
    // null. A null value alone cannot tell an absent key from a key that was present.
    var appMessageSet = 0
    var appMessage_D2DSet = 0
    var appMessage_ESP2_ActiveSet = 0
    var appMessage_ESP2_CurrentSet = 0
    var doorsLockedSet = 0
    var doorsOpenSet = 0
    var hoodOpenSet = 0
    var ignitionOnSet = 0
    var panicOnSet = 0
    var remoteStarterActiveSet = 0
    var securitySystemArmedSet = 0
    var securitySystemTriggeredSet = 0
    var trunkOpenSet = 0
    var valetOnSet = 0
    // Duplicate keys are not rejected: a later occurrence overwrites the earlier value and sets
    // the same flag again.
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index in options. For a name not in
      // the table it returns -1 and leaves the name unread, which is why the -1 branch skips the
      // name before the value.
      when (reader.selectName(options)) {
        0 -> {
          appMessage = nullableStringAdapter.fromJson(reader)
          appMessageSet = 1
        }
        1 -> {
          appMessage_D2D = nullableStringAdapter.fromJson(reader)
          appMessage_D2DSet = 1
        }
        2 -> {
          appMessage_ESP2_Active = nullableStringAdapter.fromJson(reader)
          appMessage_ESP2_ActiveSet = 1
        }
        3 -> {
          appMessage_ESP2_Current = nullableStringAdapter.fromJson(reader)
          appMessage_ESP2_CurrentSet = 1
        }
        4 -> {
          doorsLocked = nullableBooleanAdapter.fromJson(reader)
          doorsLockedSet = 1
        }
        5 -> {
          doorsOpen = nullableBooleanAdapter.fromJson(reader)
          doorsOpenSet = 1
        }
        6 -> {
          hoodOpen = nullableBooleanAdapter.fromJson(reader)
          hoodOpenSet = 1
        }
        7 -> {
          ignitionOn = nullableBooleanAdapter.fromJson(reader)
          ignitionOnSet = 1
        }
        8 -> {
          panicOn = nullableBooleanAdapter.fromJson(reader)
          panicOnSet = 1
        }
        9 -> {
          remoteStarterActive = nullableBooleanAdapter.fromJson(reader)
          remoteStarterActiveSet = 1
        }
        10 -> {
          securitySystemArmed = nullableBooleanAdapter.fromJson(reader)
          securitySystemArmedSet = 1
        }
        11 -> {
          securitySystemTriggered = nullableBooleanAdapter.fromJson(reader)
          securitySystemTriggeredSet = 1
        }
        12 -> {
          trunkOpen = nullableBooleanAdapter.fromJson(reader)
          trunkOpenSet = 1
        }
        13 -> {
          valetOn = nullableBooleanAdapter.fromJson(reader)
          valetOnSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well, including any nested object or array, leaves the reader on
          // the next name so the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"doorsOpen":true,"foo":1}, only doorsOpenSet becomes 1 and foo is skipped. The
    // result has doorsOpen = true, and the other thirteen properties keep what the no-argument
    // constructor gave them.
    return CommandDeviceStatusItem().also {
      it.appMessage = if (appMessageSet != 0) appMessage else it.appMessage
      it.appMessage_D2D = if (appMessage_D2DSet != 0) appMessage_D2D else it.appMessage_D2D
      it.appMessage_ESP2_Active = if (appMessage_ESP2_ActiveSet != 0) appMessage_ESP2_Active else
          it.appMessage_ESP2_Active
      it.appMessage_ESP2_Current = if (appMessage_ESP2_CurrentSet != 0) appMessage_ESP2_Current else
          it.appMessage_ESP2_Current
      it.doorsLocked = if (doorsLockedSet != 0) doorsLocked else it.doorsLocked
      it.doorsOpen = if (doorsOpenSet != 0) doorsOpen else it.doorsOpen
      it.hoodOpen = if (hoodOpenSet != 0) hoodOpen else it.hoodOpen
      it.ignitionOn = if (ignitionOnSet != 0) ignitionOn else it.ignitionOn
      it.panicOn = if (panicOnSet != 0) panicOn else it.panicOn
      it.remoteStarterActive = if (remoteStarterActiveSet != 0) remoteStarterActive else
          it.remoteStarterActive
      it.securitySystemArmed = if (securitySystemArmedSet != 0) securitySystemArmed else
          it.securitySystemArmed
      it.securitySystemTriggered = if (securitySystemTriggeredSet != 0) securitySystemTriggered else
          it.securitySystemTriggered
      it.trunkOpen = if (trunkOpenSet != 0) trunkOpen else it.trunkOpen
      it.valetOn = if (valetOnSet != 0) valetOn else it.valetOn
    }
  }

  /**
   * Writes one object whose keys follow the options order, so fromJson can read each key back
   * through the matching branch. Whether null fields appear in the output depends on the writer's
   * own null setting.
   */
  override fun toJson(writer: JsonWriter, value: CommandDeviceStatusItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appMessage")
    nullableStringAdapter.toJson(writer, value.appMessage)
    writer.name("appMessage_D2D")
    nullableStringAdapter.toJson(writer, value.appMessage_D2D)
    writer.name("appMessage_ESP2_Active")
    nullableStringAdapter.toJson(writer, value.appMessage_ESP2_Active)
    writer.name("appMessage_ESP2_Current")
    nullableStringAdapter.toJson(writer, value.appMessage_ESP2_Current)
    writer.name("doorsLocked")
    nullableBooleanAdapter.toJson(writer, value.doorsLocked)
    writer.name("doorsOpen")
    nullableBooleanAdapter.toJson(writer, value.doorsOpen)
    writer.name("hoodOpen")
    nullableBooleanAdapter.toJson(writer, value.hoodOpen)
    writer.name("ignitionOn")
    nullableBooleanAdapter.toJson(writer, value.ignitionOn)
    writer.name("panicOn")
    nullableBooleanAdapter.toJson(writer, value.panicOn)
    writer.name("remoteStarterActive")
    nullableBooleanAdapter.toJson(writer, value.remoteStarterActive)
    writer.name("securitySystemArmed")
    nullableBooleanAdapter.toJson(writer, value.securitySystemArmed)
    writer.name("securitySystemTriggered")
    nullableBooleanAdapter.toJson(writer, value.securitySystemTriggered)
    writer.name("trunkOpen")
    nullableBooleanAdapter.toJson(writer, value.trunkOpen)
    writer.name("valetOn")
    nullableBooleanAdapter.toJson(writer, value.valetOn)
    writer.endObject()
  }

  /**
   * Used as a readable label, for example in logs or debugger views; it has no effect on reading
   * or writing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CommandDeviceStatusItem)"
}
