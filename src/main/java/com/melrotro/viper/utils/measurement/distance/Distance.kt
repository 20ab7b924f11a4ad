/*
 * Keeps a length normalized to meters whatever unit it was built with, and converts back on
 * request. The companion holds the factors: 1000 meters per kilometer and 1609.344 per mile.
 * Parceler rebuilds it through the one-argument constructor, which treats its value as meters.
 */
package com.melrotro.viper.utils.measurement.distance

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
class Distance(
    distance: Double,
    unit: DistanceUnit
) {

    @JvmField
    var distance: Double

    companion object {
        fun kilometersToMeters(kilometers: Double) = kilometers * 1000.0

        fun metersToKilometers(meters: Double) = meters / 1000.0

        fun metersToMiles(meters: Double) = meters / 1609.344

        fun milesToMeters(miles: Double) = miles * 1609.344
    }

    @ParcelConstructor
    constructor(distance: Double) : this(distance, DistanceUnit.METER)

    /**
     * Each numeric overload widens to Double and shares the primary constructor's normalization.
     */
    constructor(distance: Byte, unit: DistanceUnit) : this(distance.toDouble(), unit)

    constructor(distance: Int, unit: DistanceUnit) : this(distance.toDouble(), unit)

    constructor(distance: Short, unit: DistanceUnit) : this(distance.toDouble(), unit)

    constructor(distance: Float, unit: DistanceUnit) : this(distance.toDouble(), unit)

    init {
        //Store all values in meters
        this.distance = when (unit) {
            DistanceUnit.METER -> distance
            DistanceUnit.KILOMETERS -> kilometersToMeters(distance)
            DistanceUnit.MILES -> milesToMeters(distance)
        }
    }

    /**
     * Example: a Distance built as 5 MILES stores 8046.72 and returns 5.0 for MILES.
     */
    fun getDistance(unit: DistanceUnit) = when (unit) {
        DistanceUnit.METER -> this.distance
        DistanceUnit.KILOMETERS -> metersToKilometers(this.distance)
        DistanceUnit.MILES -> metersToMiles(this.distance)
    }
}
