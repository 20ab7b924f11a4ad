/*
 * Holds the body of a power-sport scheduling request, with an explicit JSON key for each property.
 * None of the eleven properties is nullable or has a default, so all must be supplied; start and
 * end are Dates, so their JSON form depends on the Date adapter registered with Moshi.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SchedulePowerSportRequest(
    @Json(name = "id")
    val id: Long,
    @Json(name = "assets")
    val assets: Array<AssetRequest>,

    @Json(name = "action")
    val action: String,
    @Json(name = "actionName")
    val actionName: String,
    @Json(name = "actionParam")
    val actionParam: String,
    @Json(name = "start")
    val start: Date,
    @Json(name = "end")
    val end: Date,

    @Json(name = "scheduleTime")
    val scheduleTime: String,
    @Json(name = "scheduleBy")
    val scheduleBy: Int,
    @Json(name = "scheduleEventType")
    val scheduleEventType: Int,

    @Json(name = "type")
    val type: String
)
