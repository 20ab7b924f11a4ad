/*
 * Holds one airtime plan record decoded from JSON, with every property mutable and nullable so its
 * adapter can fill in only the keys a response carries. Records order by activation time, so a
 * list of them can be sorted chronologically.
 */
package com.melrotro.viper.api.json.response.dccs.item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * Moshi finds the adapter for this class by the name AirtimeHistoryItemJsonAdapter in this same
 * package.
 */
@JsonClass(generateAdapter = true)

class AirtimeHistoryItem : Comparable<AirtimeHistoryItem> {
    @Json(name = "acceptedAirtimeTsCsUser") var acceptedAirtimeTsCsUser: String? = ""
    @Json(name = "activationDate") var activationDate: Date? = null
    @Json(name = "actionsAddedTo") var actionsAddedTo: String? = ""
    @Json(name = "airtimePlanId") var airtimePlanId: String? = ""
    @Json(name = "coltAirtimePlanId") var coltAirtimePlanId: String? = ""
    @Json(name = "coltDeviceAirtimeId") var coltDeviceAirtimeId: String? = ""
    @Json(name = "coltDeviceId") var coltDeviceId: String? = ""
    @Json(name = "description") var description: String? = ""
    @Json(name = "deviceAirtimeId") var deviceAirtimeId: String? = ""
    @Json(name = "deviceId") var deviceId: String? = ""
    @Json(name = "planName") var planName: String? = ""
    @Json(name = "planTerm") var planTerm: String? = ""
    @Json(name = "planType") var planType: String? = ""
    @Json(name = "purchaseDate") var purchaseDate: String? = ""
    @Json(name = "remainingActions") var remainingActions: String? = ""
    @Json(name = "sku") var sku: String? = ""
    @Json(name = "terminationDate") var terminationDate: Date? = null
    @Json(name = "totalActions") var totalActions: String? = ""

    /**
     * Orders by activationDate in epoch milliseconds, earliest first: with 1000 and 2000 the
     * result is -1. A missing date becomes -1, so it fails the check below.
     */
    override fun compareTo(other: AirtimeHistoryItem): Int {
        val thisDate = this.activationDate?.time ?: -1
        val thatDate = other.activationDate?.time ?: -1

        if(thisDate > -1 && thatDate > -1) {
            if(thisDate < thatDate) {
                return -1
            }

            if(thisDate == thatDate) {
                return 0
            }

            return 1
        }

        // Any pair where either date is missing counts as equal, as does a date before the epoch,
        // whose time is negative.
        return 0
    }
}
