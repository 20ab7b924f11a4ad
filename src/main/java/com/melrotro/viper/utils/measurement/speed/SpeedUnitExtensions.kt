/*
 * Parses text such as "55 mph" into a Speed and maps units to their abbreviation string resources.
 */
@file:JvmName("SpeedUnitExtensions")

package com.melrotro.viper.utils.measurement.speed

import android.support.annotation.StringRes
import com.melrotro.viper.R
import kotlin.text.RegexOption

/**
 * Regex used to parse a [Speed]
 */
val SPEED_REGEX = "(\\d{1,3}\\.?\\d{0,2})\\s?([k]?mph)".toRegex(RegexOption.IGNORE_CASE)

/**
 * Equals 200 mph, matching INVALID_SPEED_AND_UNIT, and is stored as 89.408 m/s.
 */
val INVALID = Speed(200, SpeedUnit.MILES_PER_HOUR)

/**
 * @return corresponding abbreviation string resource id.
 */
@StringRes
fun SpeedUnit.getAbbreviationStringId() : Int {
    return when (this) {
        SpeedUnit.KILOMETERS_PER_HOUR -> R.string.kilometers_per_hour_abbreviation
        SpeedUnit.MILES_PER_HOUR -> R.string.miles_per_hour_abbreviation
        else -> {
            // METERS_PER_SECOND has no abbreviation resource, so it throws.
            throw IllegalArgumentException()
        }
    }
}

/**
 * @return parsed format into [SpeedUnit]
 */
fun String.toSpeedUnit() : SpeedUnit {
    // Lowercasing is needed because SPEED_REGEX ignores case, so it can capture "KMPH".
    return when (this.toLowerCase()) {
        "mph" -> SpeedUnit.MILES_PER_HOUR
        "kmph" -> SpeedUnit.KILOMETERS_PER_HOUR
        else -> {
            throw IllegalArgumentException()
        }
    }
}

/**
 * @return parsed format into [Speed]
 */
fun String?.toSpeed() : Speed {
    if(!this.isNullOrEmpty()) {
        // Takes the first match anywhere in the text, so "limit 55.5 kmph" gives "55.5" and
        // "kmph", which becomes 55.5 / 3.6 m/s.
        SPEED_REGEX.find(this!!)?.let {
            val (speed, unit) = it.destructured
            return Speed(speed.toDouble(), unit.toSpeedUnit())
        }
    }
    // Null, empty or non-matching text yields 0 m/s.
    return Speed(0.0)
}
