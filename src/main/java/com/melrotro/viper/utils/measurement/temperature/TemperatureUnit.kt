/*
 * Lists the four scales Temperature accepts as input and converts its kelvin value into.
 */
package com.melrotro.viper.utils.measurement.temperature

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
enum class TemperatureUnit @ParcelConstructor constructor() {
    KELVIN,
    CELSIUS,
    FAHRENHEIT,
    RANKINE
}
