/*
 * Holds a device record decoded from a JSON response, mapping each JSON key named in its @Json
 * annotation onto a property of the same name. Every property is a mutable String that defaults to
 * empty, so a key missing from the payload reads as "" rather than null. Values such as speeds,
 * ports, coordinates and dates are kept as raw text, and callers must parse them.
 */
package com.melrotro.viper.api.json.response.dccs.result

import com.squareup.moshi.Json

class GetDeviceResult: ResultBase {

    @Json(name = "allowAccountChange")
    var allowAccountChange: String = ""
    @Json(name = "deviceIp")
    var deviceIp: String = ""
    @Json(name = "lastKnownState")
    var lastKnownState: String = ""
    @Json(name = "lastKnownTimeOfFix")
    var lastKnownTimeOfFix: String = ""
    @Json(name = "lastActionId")
    var lastActionId: String = ""
    @Json(name = "configuration")
    var configuration: String = ""
    @Json(name = "lastKnownHeading")
    var lastKnownHeading: String = ""
    @Json(name = "lastKnownZip")
    var lastKnownZip: String = ""
    @Json(name = "firmware")
    var firmware: String = ""
    /**
     * Kept as text like every other field, so a caller comparing speeds, for example against
     * fastestSpeed, must parse both values first.
     */
    @Json(name = "lastKnownSpeed")
    var lastKnownSpeed: String = ""
    @Json(name = "airId")
    var airId: String = ""
    @Json(name = "sequence")
    var sequence: String = ""
    @Json(name = "lastKnownCountry")
    var lastKnownCountry: String = ""
    @Json(name = "lastKnownAddressTime")
    var lastKnownAddressTime: String = ""
    @Json(name = "lastKnownLocation")
    var lastKnownLocation: String = ""
    @Json(name = "lastKnownAddress")
    var lastKnownAddress: String = ""
    @Json(name = "lastKnownRSSI")
    var lastKnownRSSI: String = ""
    @Json(name = "active")
    var active: String = ""
    @Json(name = "lastKnownSatelliteCount")
    var lastKnownSatelliteCount: String = ""
    @Json(name = "lastActionTime")
    var lastActionTime: String = ""
    @Json(name = "esn")
    var esn: String = ""
    @Json(name = "lastActionDesc")
    var lastActionDesc: String = ""
    @Json(name = "fastestSpeed")
    var fastestSpeed: String = ""
    @Json(name = "coltAccountId")
    var coltAccountId: String = ""
    @Json(name = "lastKnownCity")
    var lastKnownCity: String = ""
    @Json(name = "devicePort")
    var devicePort: String = ""
    @Json(name = "iccid")
    var iccid: String = ""
    @Json(name = "shipDate")
    var shipDate: String = ""
    @Json(name = "meid")
    var meid: String = ""
    @Json(name = "activationDate")
    var activationDate: String = ""
    @Json(name = "deviceTypeName")
    var deviceTypeName: String = ""

    /**
     * Set apart from the device fields but decoded the same way, so an absent accountId also stays
     * empty.
     */
    @Json(name = "accountId")
    var accountId: String = ""
}
