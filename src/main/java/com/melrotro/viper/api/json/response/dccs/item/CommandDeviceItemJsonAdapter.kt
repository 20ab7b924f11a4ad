/*
 * Converts CommandDeviceItem to and from JSON with a streaming reader and writer. fromJson reads
 * the object in one pass. It matches each key by its position in options and holds each value in a
 * local, with a flag that records whether the key appeared. Only after that does it build the item
 * and overwrite the members whose keys were seen. toJson writes all sixteen keys in a fixed order.
 * Three delegate adapters, taken from the Moshi instance at construction, handle strings, the
 * nested status object and dates.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class CommandDeviceItemJsonAdapter(moshi: Moshi) : JsonAdapter<CommandDeviceItem>() {
  /**
   * The order of these names is the contract with the when branches in fromJson, because
   * selectName returns an index into this list. Inserting or reordering a name without renumbering
   * the branches sends values into the wrong members.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "address",
      "commandSequenceNumber", "deviceStatus", "displayMessage", "fastestSpeed", "heading",
      "latitude", "longitude", "odometerEstimate", "rssi", "satellites", "speed", "timeOfFix",
      "totalDistanceDriven", "updateTime")

  /**
   * One string adapter serves all thirteen string members, so the name passed here mentions action
   * even when other keys are read through it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableCommandDeviceStatusItemAdapter: JsonAdapter<CommandDeviceStatusItem?> =
      moshi.adapter(CommandDeviceStatusItem::class.java, emptySet(), "deviceStatus")

  /**
   * Shared by timeOfFix and updateTime, so both dates are parsed and written in whatever form the
   * Moshi instance's Date adapter uses.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "timeOfFix")

  /**
   * Every local starts as null with a false flag. A flag turns true when its key is read, even if
   * the value is JSON null, which is how an explicit null is told apart from a missing key. A
   * repeated key overwrites the earlier local, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): CommandDeviceItem {
    var _reader: JsonReader = reader
    var action: String? = null
    var address: String? = null
    var commandSequenceNumber: String? = null
    var deviceStatus: CommandDeviceStatusItem? = null
    var displayMessage: String? = null
    var fastestSpeed: String? = null
    var heading: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var odometerEstimate: String? = null
    var rssi: String? = null
    var satellites: String? = null
    var speed: String? = null
    var timeOfFix: Date? = null
    var totalDistanceDriven: String? = null
    var updateTime: Date? = null
    var actionSet = false
    var addressSet = false
    var commandSequenceNumberSet = false
    var deviceStatusSet = false
    var displayMessageSet = false
    var fastestSpeedSet = false
    var headingSet = false
    var latitudeSet = false
    var longitudeSet = false
    var odometerEstimateSet = false
    var rssiSet = false
    var satellitesSet = false
    var speedSet = false
    var timeOfFixSet = false
    var totalDistanceDrivenSet = false
    var updateTimeSet = false
    _reader.beginObject()
    while (_reader.hasNext()) {
      // When a name matches, selectName consumes it and returns its index. On -1 the name is left
      // unread, which is why the unknown branch calls skipName before skipValue.
      when (_reader.selectName(options)) {
        0 -> {
          action = nullableStringAdapter.fromJson(_reader)
          actionSet = true
        }
        1 -> {
          address = nullableStringAdapter.fromJson(_reader)
          addressSet = true
        }
        2 -> {
          commandSequenceNumber = nullableStringAdapter.fromJson(_reader)
          commandSequenceNumberSet = true
        }
        3 -> {
          deviceStatus = nullableCommandDeviceStatusItemAdapter.fromJson(_reader)
          deviceStatusSet = true
        }
        4 -> {
          displayMessage = nullableStringAdapter.fromJson(_reader)
          displayMessageSet = true
        }
        5 -> {
          fastestSpeed = nullableStringAdapter.fromJson(_reader)
          fastestSpeedSet = true
        }
        6 -> {
          heading = nullableStringAdapter.fromJson(_reader)
          headingSet = true
        }
        7 -> {
          latitude = nullableStringAdapter.fromJson(_reader)
          latitudeSet = true
        }
        8 -> {
          longitude = nullableStringAdapter.fromJson(_reader)
          longitudeSet = true
        }
        9 -> {
          odometerEstimate = nullableStringAdapter.fromJson(_reader)
          odometerEstimateSet = true
        }
        10 -> {
          rssi = nullableStringAdapter.fromJson(_reader)
          rssiSet = true
        }
        11 -> {
          satellites = nullableStringAdapter.fromJson(_reader)
          satellitesSet = true
        }
        12 -> {
          speed = nullableStringAdapter.fromJson(_reader)
          speedSet = true
        }
        13 -> {
          timeOfFix = nullableDateAdapter.fromJson(_reader)
          timeOfFixSet = true
        }
        14 -> {
          totalDistanceDriven = nullableStringAdapter.fromJson(_reader)
          totalDistanceDrivenSet = true
        }
        15 -> {
          updateTime = nullableDateAdapter.fromJson(_reader)
          updateTimeSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object. Without
    // it, the next read from the enclosing structure would fail.
    _reader.endObject()
    // The item is built only after the whole object is read, since its constructor takes nothing,
    // and each member keeps its initializer unless its key appeared. For example, {"action":null}
    // gives action null, while {} leaves action as "" and deviceStatus as a new all-false status
    // object.
    val _result = CommandDeviceItem()
    _result.action = if (actionSet) action else _result.action
    _result.address = if (addressSet) address else _result.address
    _result.commandSequenceNumber = if (commandSequenceNumberSet)
        commandSequenceNumber else _result.commandSequenceNumber
    _result.deviceStatus = if (deviceStatusSet) deviceStatus else _result.deviceStatus
    _result.displayMessage = if (displayMessageSet) displayMessage else _result.displayMessage
    _result.fastestSpeed = if (fastestSpeedSet) fastestSpeed else _result.fastestSpeed
    _result.heading = if (headingSet) heading else _result.heading
    _result.latitude = if (latitudeSet) latitude else _result.latitude
    _result.longitude = if (longitudeSet) longitude else _result.longitude
    _result.odometerEstimate = if (odometerEstimateSet) odometerEstimate else _result.odometerEstimate
    _result.rssi = if (rssiSet) rssi else _result.rssi
    _result.satellites = if (satellitesSet) satellites else _result.satellites
    _result.speed = if (speedSet) speed else _result.speed
    _result.timeOfFix = if (timeOfFixSet) timeOfFix else _result.timeOfFix
    _result.totalDistanceDriven = if (totalDistanceDrivenSet)
        totalDistanceDriven else _result.totalDistanceDriven
    _result.updateTime = if (updateTimeSet) updateTime else _result.updateTime
    return _result
  }

  /**
   * A null item is refused rather than written as JSON null. Each member is then written under its
   * key in the same order as options, using the same adapters as reading, and null members are
   * passed to them too.
   */
  override fun toJson(writer: JsonWriter, value_: CommandDeviceItem?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("commandSequenceNumber")
    nullableStringAdapter.toJson(writer, value_.commandSequenceNumber)
    writer.name("deviceStatus")
    nullableCommandDeviceStatusItemAdapter.toJson(writer, value_.deviceStatus)
    writer.name("displayMessage")
    nullableStringAdapter.toJson(writer, value_.displayMessage)
    writer.name("fastestSpeed")
    nullableStringAdapter.toJson(writer, value_.fastestSpeed)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("odometerEstimate")
    nullableStringAdapter.toJson(writer, value_.odometerEstimate)
    writer.name("rssi")
    nullableStringAdapter.toJson(writer, value_.rssi)
    writer.name("satellites")
    nullableStringAdapter.toJson(writer, value_.satellites)
    writer.name("speed")
    nullableStringAdapter.toJson(writer, value_.speed)
    writer.name("timeOfFix")
    nullableDateAdapter.toJson(writer, value_.timeOfFix)
    writer.name("totalDistanceDriven")
    nullableStringAdapter.toJson(writer, value_.totalDistanceDriven)
    writer.name("updateTime")
    nullableDateAdapter.toJson(writer, value_.updateTime)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type for debug output; 46 is only the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CommandDeviceItem").append(')') }
}
