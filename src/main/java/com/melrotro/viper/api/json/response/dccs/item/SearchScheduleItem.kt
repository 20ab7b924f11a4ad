/*
 * Holds one schedule: start and end Dates, a LocalTime of day, action and interval strings, an id
 * defaulting to -1, and a list of AssetSearchItem entries.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import org.threeten.bp.LocalTime

/**
 * Search schedule data item class.
 */
@JsonClass(generateAdapter = true)
class SearchScheduleItem {

  /**
   * Moshi has no built-in adapter for Date or LocalTime, so these fields parse only with adapters
   * registered on the Moshi instance.
   */
  @Json(name = "end")
  var end: Date? = null

  @Json(name = "scheduleTime")
  var scheduleTime: LocalTime? = null

  @Json(name = "start")
  var start: Date? = null

  @Json(name = "action")
  var action: String? = ""

  @Json(name = "actionParam")
  var actionParam: String? = ""

  @Json(name = "type")
  var type = ""

  /**
   * Id of the schedule, -1 when not set.
   */
  @Json(name = "id")
  var id: Long = -1

  @Json(name = "interval")
  var interval: String? = ""

  @Json(name = "actionName")
  var actionName: String? = ""

  @Json(name = "actionsLeft")
  var actionsLeft: String? = ""

  /**
   * The JSON key starts with a capital S while the property does not; this annotation is what
   * links the two.
   */
  @Json(name = "ScheduleBy")
  var scheduleBy: Int? = 0

  // Array data

  @Json(name = "assets")
  var assets: MutableList<AssetSearchItem> = mutableListOf()
}
