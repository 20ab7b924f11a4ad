/*
 * Lists three temperature units, each with its abbreviation and its rounded freezing point of
 * water.
 */
package com.melrotro.viper.utils

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
enum class TemperatureUnit @ParcelConstructor constructor(val abbreviation: String, val freezingTemperature: Int) {
    CELSIUS("C", 0), FAHRENHEIT("F", 32), KELVIN("K", 273)
}
