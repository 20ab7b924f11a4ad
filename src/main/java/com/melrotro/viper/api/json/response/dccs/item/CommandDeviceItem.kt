/*
 * Holds one device record from a JSON response, with each member mapped to the key named in its
 * Json annotation and read and written by CommandDeviceItemJsonAdapter. Each initializer is the
 * value a member keeps when its key is missing from the input.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
class CommandDeviceItem(
) {
	@Json(name = "action")
	var action: String? = ""
	@Json(name = "address")
	var address: String? = ""
	@Json(name = "commandSequenceNumber")
	var commandSequenceNumber: String? = ""
	/**
	 * Defaults to a new status object instead of null, so a record without a deviceStatus key
	 * still has one with every flag false.
	 */
	@Json(name = "deviceStatus")
	var deviceStatus: CommandDeviceStatusItem? = CommandDeviceStatusItem()
	@Json(name = "displayMessage")
	var displayMessage: String? = ""
	@Json(name = "fastestSpeed")
	var fastestSpeed: String? = ""
	@Json(name = "heading")
	var heading: String? = ""
	@Json(name = "latitude")
	var latitude: String? = ""
	@Json(name = "longitude")
	var longitude: String? = ""
	@Json(name = "odometerEstimate")
	var odometerEstimate: String? = ""
	@Json(name = "rssi")
	var rssi: String? = ""
	@Json(name = "satellites")
	var satellites: String? = ""
	@Json(name = "speed")
	var speed: String? = ""
	/**
	 * Unlike the string members, both dates default to null, so a missing date and a JSON null
	 * give the same result.
	 */
	@Json(name = "timeOfFix")
	var timeOfFix: Date? = null
	@Json(name = "totalDistanceDriven")
	var totalDistanceDriven: String? = ""
	@Json(name = "updateTime")
	var updateTime: Date? = null
}
