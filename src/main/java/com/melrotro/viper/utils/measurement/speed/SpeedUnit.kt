/*
 * Lists the three units that Speed converts between, marked for Parceler serialization.
 */
package com.melrotro.viper.utils.measurement.speed

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Represents a [Speed] unit.
 */
@Parcel
enum class SpeedUnit @ParcelConstructor constructor() {
    KILOMETERS_PER_HOUR,
    MILES_PER_HOUR,
    METERS_PER_SECOND
}
