/*
 * Holds a request for asset history: the asset ids to query, an optional date range, paging by
 * offset and limit, flags for including actions, events and alerts, and a sort column and
 * direction. Every field except assetIds has a default, and @JvmOverloads gives Java callers
 * constructors that use those defaults. Moshi builds its adapter from the @Json names.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.jvm.JvmOverloads

@JsonClass(generateAdapter = true)
data class GetDeviceAssetHistoryRequest @JvmOverloads constructor(
    @Json(name = "assetIds")
    val assetIds: Array<String>,
    @Json(name = "startDate")
    val startDate: Date? = null,
    @Json(name = "endDate")
    val endDate: Date? = null,
    @Json(name = "offset")
    val offset: Int = 0,
    @Json(name = "limit")
    val limit: Int = 50,
    @Json(name = "actions")
    val actions: Boolean = false,
    @Json(name = "events")
    val events: Boolean = false,
    @Json(name = "alerts")
    val alerts: Boolean = false,
    @Json(name = "sortCol")
    val sortCol: String = "Date",
    @Json(name = "sortDir")
    val sortDir: String = "desc"
) {
    // Asset ids are compared, hashed and printed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the method returns false.
        if (javaClass != other?.javaClass) return false

        other as GetDeviceAssetHistoryRequest

        // Arrays are matched element by element, so two requests built from separate arrays
        // holding ["a", "b"] are equal.
        if (!assetIds.contentEquals(other.assetIds)) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (offset != other.offset) return false
        if (limit != other.limit) return false
        if (actions != other.actions) return false
        if (events != other.events) return false
        if (alerts != other.alerts) return false
        if (sortCol != other.sortCol) return false
        return sortDir == other.sortDir
    }

    override fun hashCode(): Int {
        var result = assetIds.contentHashCode()
        // A null date adds 0, so two requests that both lack a date hash alike, as equals
        // requires.
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + offset
        result = 31 * result + limit
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + actions.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + alerts.hashCode()
        result = 31 * result + sortCol.hashCode()
        result = 31 * result + sortDir.hashCode()
        return result
    }

    /**
     * contentToString prints the elements, for example assetIds=[a, b], instead of the array's
     * identity string.
     */
    override fun toString(): String =
        "GetDeviceAssetHistoryRequest(assetIds=${assetIds.contentToString()}, startDate=$startDate" +
            ", endDate=$endDate, offset=$offset, limit=$limit, actions=$actions" +
            ", events=$events, alerts=$alerts, sortCol=$sortCol, sortDir=$sortDir)"
}
