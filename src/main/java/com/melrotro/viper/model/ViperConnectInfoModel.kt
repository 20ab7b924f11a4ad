/*
 * Parses comma-separated QR code text into device identity fields. The Air ID setter normalizes
 * the value and clears it when ViperConnectInstallation.validateAirId rejects it. deviceName is
 * derived from the IMEI, and isValid requires every mandatory field to be non-blank.
 */
package com.melrotro.viper.model

import com.melrotro.viper.dependencies.ViperConnectInstallation

class ViperConnectInfoModel {
    var name = ""
    private var _airId = ""
    var imei = ""
    var iccid = ""
    var macAddress = ""

    constructor() {}
    constructor(qrCode: String) {
        loadFromQrCode(qrCode)
    }

    fun loadFromQrCode(qrCode: String) {
        // Needs at least four fields, in the order name, Air ID, IMEI, ICCID; with fewer, nothing
        // changes. A fifth field becomes the MAC address and any further ones are ignored.
        val imageInfo = qrCode.split(",")
        if (imageInfo.size >= 4) {
            name = imageInfo[0]
            airId = imageInfo[1]
            imei = imageInfo[2]
            iccid = imageInfo[3]

            if (imageInfo.size > 4) {
                macAddress = imageInfo[4]
            }
        }
    }

    var airId: String
        get() = _airId
        set(value) {
            var localValue = value
            // A nine-character value gets a dash after its fourth character, so abcd12345 becomes
            // ABCD-12345; ten characters pass through before upper-casing, and any other length
            // clears it.
            localValue = if (localValue.length == 9) {
                val first4 = localValue.substring(0, 4)
                val last5 = localValue.substring(4, 9)
                "$first4-$last5"
            } else if (localValue.length == 10) {
                localValue
            } else {
                ""
            }

            _airId = localValue.toUpperCase()

            // Clear an Air ID that fails validation
            if (_airId.isNotBlank() && !ViperConnectInstallation.validateAirId(_airId)) {
                _airId = ""
            }
        }

    val deviceName: String
        get() = if (imei.isNotBlank() && imei.length >= 4) {
            "VCM550-" + imei.takeLast(4)
        } else {
            ""
        }

    fun isValid(): Boolean {
        return name.isNotBlank() &&
                airId.isNotBlank() &&
                imei.isNotBlank() &&
                iccid.isNotBlank()
    }
}
