package com.melrotro.viper.utils

import com.melrotro.viper.R

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
enum class TemperatureOperator @ParcelConstructor constructor(val value: Int, val stringId: Int) {
    /**
     * fromInt matches on value, so values must stay distinct across constants.
     */
    OVER(0, R.string.temperature_over),
    UNDER(1, R.string.temperature_under);

    companion object {
        /**
         * Get temperature operator by value
         *
         * @param integer value to match operator
         * @return temperature operator which matches the given value
         * @throws IllegalArgumentException If no operator matches the given value
         */
        @JvmStatic
        fun fromInt(integer: Int): TemperatureOperator {
            // Linear search; if two constants shared a value only the first declared would be
            // returned.
            val operator = values().toList().find { it.value == integer }

            return if (operator != null) {
                operator
            } else {
                throw IllegalArgumentException("There is no operator for value [$integer].")
            }
        }
    }
}
