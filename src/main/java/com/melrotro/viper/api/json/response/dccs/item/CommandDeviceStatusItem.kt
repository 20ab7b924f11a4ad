/*
 * Holds the on/off status flags and message texts nested under deviceStatus in a device record,
 * each member mapped to the JSON key named in its Json annotation.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommandDeviceStatusItem(
) {
	/**
	 * Flags start false and texts start empty, so the default instance that CommandDeviceItem
	 * assigns to deviceStatus reports every flag off and no messages.
	 */
	@Json(name = "trunkOpen")
	var trunkOpen: Boolean? = false
	@Json(name = "hoodOpen")
	var hoodOpen: Boolean? = false
	@Json(name = "ignitionOn")
	var ignitionOn: Boolean? = false
	@Json(name = "doorsLocked")
	var doorsLocked: Boolean? = false
	@Json(name = "doorsOpen")
	var doorsOpen: Boolean? = false
	@Json(name = "valetOn")
	var valetOn: Boolean? = false
	@Json(name = "panicOn")
	var panicOn: Boolean? = false
	@Json(name = "securitySystemArmed")
	var securitySystemArmed: Boolean? = false
	@Json(name = "securitySystemTriggered")
	var securitySystemTriggered: Boolean? = false
	@Json(name = "remoteStarterActive")
	var remoteStarterActive: Boolean? = false
	@Json(name = "appMessage")
	var appMessage: String? = ""
	/**
	 * The Json name, not the member name, is the key matched in the input, so renaming a member
	 * keeps the mapping but editing a name string changes which key is read.
	 */
	@Json(name = "appMessage_D2D")
	var appMessage_D2D: String? = ""
	@Json(name = "appMessage_ESP2_Active")
	var appMessage_ESP2_Active: String? = ""
	@Json(name = "appMessage_ESP2_Current")
	var appMessage_ESP2_Current: String? = ""
}
