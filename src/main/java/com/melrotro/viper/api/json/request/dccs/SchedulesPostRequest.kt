/*
 * Holds the body of a schedules post request, serialized through the Moshi adapter that the
 * JsonClass annotation asks for. Every text field defaults to an empty string, so only id and
 * assets must be given, and @JvmOverloads gives Java callers constructors that omit trailing
 * defaulted arguments. equals and hashCode are written by hand so the assets array is compared by
 * content.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DCCS Schedules Post Request Data Class
 */
@Suppress("PropertyName")
@JsonClass(generateAdapter = true)
data class SchedulesPostRequest @JvmOverloads constructor(
        @Json(name = "id") val id: Long,
        @Json(name = "assets") val assets: Array<AssetRequest>,
        @Json(name = "action") val action: String = "",
        @Json(name = "actionName") val actionName: String = "",
        @Json(name = "actionParam") val actionParam: String = "",
        @Json(name = "start") val start: String = "",
        @Json(name = "end") val end: String = "",
        @Json(name = "scheduleTime") val scheduleTime: String = "",
        @Json(name = "interval") val interval: String = "",
        @Json(name = "type") val type: String = ""
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SchedulesPostRequest

        if (id != other.id) return false
        // contentEquals compares element by element using each AssetRequest's equals, so two
        // requests holding distinct arrays with equal contents are equal.
        if (!assets.contentEquals(other.assets)) return false
        if (action != other.action) return false
        if (actionName != other.actionName) return false
        if (actionParam != other.actionParam) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (scheduleTime != other.scheduleTime) return false
        if (interval != other.interval) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Covers the same fields as equals, with contentHashCode for assets so that equal requests
        // hash alike; e.g. id 1 gives 1, then an empty assets array, whose content hash is 1,
        // makes 31 * 1 + 1 = 32.
        var result = id.hashCode()
        result = 31 * result + assets.contentHashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + actionName.hashCode()
        result = 31 * result + actionParam.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + scheduleTime.hashCode()
        result = 31 * result + interval.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
