/*
 * Lists the three units Distance converts between, with meters as the stored base.
 */
package com.melrotro.viper.utils.measurement.distance

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
enum class DistanceUnit @ParcelConstructor constructor() {
    METER,
    KILOMETERS,
    MILES
}
