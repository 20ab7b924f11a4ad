/*
 * Describes an airtime plan whose fields are set by JSON name. terminationDate is a Date
 * defaulting to null, while every other field is a nullable string defaulting to empty, including
 * the counts and activationDate.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class CurrentAirtimePlanResult : ResultBase {
    @Json(name = "terminationDate")
    var terminationDate: Date? = null

    @Json(name = "sku")
    var sku: String? = ""

    @Json(name = "planName")
    var planName: String? = ""

    /**
     * Action counts are held as strings, so any arithmetic on them needs parsing first.
     */
    @Json(name = "totalActions")
    var totalActions: String? = ""

    @Json(name = "coltAirtimePlanId")
    var coltAirtimePlanId: String? = ""

    @Json(name = "remainingActions")
    var remainingActions: String? = ""

    @Json(name = "airtimePlanId")
    var airtimePlanId: String? = ""

    @Json(name = "deviceAirtimeId")
    var deviceAirtimeId: String? = ""

    @Json(name = "activationDate")
    var activationDate: String? = ""

    @Json(name = "coltDeviceAirtimeId")
    var coltDeviceAirtimeId: String? = ""
}
