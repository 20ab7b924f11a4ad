/*
 * Wraps the array of asset ids posted for alerts and replaces data class equality, which for an
 * array property would compare references.
 */
package com.melrotro.viper.api.json.request.dccs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAssetsAlertsPostModel(
    @Json(name = "assetIds") val assetIds: Array<String>
) {
    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null, an object of another class or a subclass is unequal, and the cast on the next
        // line relies on this check.
        if (javaClass != other?.javaClass) return false
        other as DeviceAssetsAlertsPostModel
        if (!assetIds.contentEquals(other.assetIds)) return false
        return true
    }

    /**
     * Hashes the array contents so that two models equal by contentEquals give the same hash, as
     * hash-based sets and maps need.
     */
    override fun hashCode(): Int = assetIds.contentHashCode()
}
