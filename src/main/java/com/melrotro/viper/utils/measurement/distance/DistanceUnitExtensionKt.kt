/*
 * Maps units to title string resources and parses unit text. Only MILES and KILOMETERS have
 * resources, so METER throws IllegalArgumentException in both lookups. Parsing throws the same for
 * unknown text.
 */
@file:JvmName("DistanceUnitExtensionKt")

package com.melrotro.viper.utils.measurement.distance

import android.support.annotation.StringRes

import com.melrotro.viper.R

@StringRes
fun DistanceUnit.getSingularStringId() : Int {
    return when (this) {
        DistanceUnit.MILES -> R.string.mile_title
        DistanceUnit.KILOMETERS -> R.string.kilometer_title
        else -> throw IllegalArgumentException()
    }
}

@StringRes
fun DistanceUnit.getPluralStringId() : Int {
    return when (this) {
        DistanceUnit.MILES -> R.string.miles_title
        DistanceUnit.KILOMETERS -> R.string.kilometers_title
        else -> throw IllegalArgumentException()
    }
}

@StringRes
fun DistanceUnit.getStringId(distance: Distance) : Int {
    // Values of 1 or less, including 0 and fractions such as 0.5, use the singular title.
    return if(distance.getDistance(this) <= 1) getSingularStringId() else getPluralStringId()
}

fun String.toDistanceUnit() : DistanceUnit {
    // Matching ignores case, so "KM" parses to KILOMETERS.
    return when (this.toLowerCase()) {
        "km" -> DistanceUnit.KILOMETERS
        "miles" -> DistanceUnit.MILES
        else -> throw IllegalArgumentException()
    }
}
