/*
 * Checks installation identifiers given as strings. Air IDs and VINs are checked by regex shape
 * alone. IMEIs and ICCIDs must also end with the same digit that MathUtils computes from the whole
 * string.
 */
package com.melrotro.viper.dependencies

import com.melrotro.viper.utils.MathUtils

object ViperConnectInstallation {

    fun validateAirId(airId: String) = (AIR_ID_PATTERN.matches(airId))

    fun validateImei(imei: String): Boolean {
        if (!IMEI_PATTERN.matches(imei)) {
            return false
        }
        // The pattern has already required exactly 15 digits, so the last character always parses
        // as one digit.
        val expectedLastDigit = imei[imei.lastIndex].toString().toInt()
        val calculatedLastDigit = MathUtils.calculateDigitUsingLuhnAlgorithm(imei)
        return (expectedLastDigit == calculatedLastDigit)
    }

    fun validateIccid(iccid: String): Boolean {
        if (!ICCID_PATTERN.matches(iccid)) {
            return false
        }
        val expectedLastDigit = iccid[iccid.lastIndex].toString().toInt()
        val calculatedLastDigit = MathUtils.calculateDigitUsingLuhnAlgorithm(iccid)
        return (expectedLastDigit == calculatedLastDigit)
    }

    fun validateVIN(vin: String) = VIN_PATTERN.matches(vin)

    private val AIR_ID_PATTERN = "(^[a-zA-Z0-9]{4}-[a-zA-Z0-9]{5}$)|([a-zA-Z0-9]{9}$)".toRegex()
    private val IMEI_PATTERN = "^\\d{15}$".toRegex()
    /**
     * Matches 19 or 20 digits in total: "89" followed by 17 or 18 more.
     */
    private val ICCID_PATTERN = "^89(\\d{17}|\\d{18})$".toRegex()
    private val VIN_PATTERN = "([A-HJ-NPR-Za-hj-npr-z\\d]{17})".toRegex()
}
