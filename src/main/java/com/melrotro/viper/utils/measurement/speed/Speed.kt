/*
 * Holds a speed stored only in meters per second, whatever unit it was built from. Unit-taking
 * constructors convert inward through the companion helpers, and getSpeed converts outward the
 * same way. The single-argument constructor stores meters per second as given, and Parceler
 * rebuilds objects through it.
 */
package com.melrotro.viper.utils.measurement.speed

import kotlin.jvm.JvmField
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * Represents a [Speed].
 */
@Parcel
class Speed {

    /** Speed (stored as meters/second) **/
    @JvmField
    var speed: Double

    /**
     * Byte, Short, Int and Float inputs are widened to Double and go through the Double
     * constructor.
     */
    constructor(speed: Byte, unit: SpeedUnit) : this(speed.toDouble(), unit)

    constructor(speed: Short, unit: SpeedUnit) : this(speed.toDouble(), unit)

    constructor(speed: Int, unit: SpeedUnit) : this(speed.toDouble(), unit)

    constructor(speed: Float, unit: SpeedUnit) : this(speed.toDouble(), unit)

    /**
     * For example, 36 km/h becomes 36 / 3.6 = 10 m/s.
     */
    constructor(speed: Double, unit: SpeedUnit) {
        this.speed = when (unit) {
            SpeedUnit.MILES_PER_HOUR -> milesPerHourToMetersPerSecond(speed)
            SpeedUnit.METERS_PER_SECOND -> speed
            SpeedUnit.KILOMETERS_PER_HOUR -> kilometersPerHourToMetersPerSecond(speed)
        }
    }

    @ParcelConstructor
    constructor(speed: Double) {
        this.speed = speed
    }

    fun getSpeed(unit: SpeedUnit) =
        when (unit) {
            SpeedUnit.MILES_PER_HOUR -> metersPerSecondToMilesPerHour(speed)
            SpeedUnit.METERS_PER_SECOND -> speed
            SpeedUnit.KILOMETERS_PER_HOUR -> metersPerSecondToKilometersPerHour(speed)
        }

    companion object {

        /**
         * The speed and unit a device takes as "no speed alert".
         */
        const val INVALID_SPEED_AND_UNIT = "200mph"

        fun milesPerHourToMetersPerSecond(milesPerHour: Double) = milesPerHour * 0.44704

        /**
         * This factor is the reciprocal of 0.44704, so 4.4704 m/s reads back as about 10 mph.
         */
        fun metersPerSecondToMilesPerHour(metersPerSecond: Double) = metersPerSecond * 2.236936292054402

        fun kilometersPerHourToMetersPerSecond(kilometersPerHour: Double) = kilometersPerHour / 3.6

        fun metersPerSecondToKilometersPerHour(metersPerSecond: Double) = metersPerSecond * 3.6
    }

}
