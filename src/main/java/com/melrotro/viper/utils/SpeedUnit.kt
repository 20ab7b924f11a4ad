/*
 * Speed units with on-screen labels, plus lookup from a label.
 */
package com.melrotro.viper.utils

import org.parceler.Parcel
import org.parceler.ParcelConstructor

import timber.log.Timber

/**
 * Predefined speed units and its associated with label used on screen.
 */
@Parcel
enum class SpeedUnit @ParcelConstructor constructor(internal var value: String) {
	KILOMETERS_PER_HOUR("kmph"),
	MILES_PER_HOUR("mph");

	/**
	 * Returns the label, such as "mph", rather than the constant name.
	 */
	override fun toString(): String = value

	companion object {
		/**
		 * Matches labels case-insensitively; an unmatched label logs a warning and falls back to
		 * MILES_PER_HOUR.
		 */
		fun fromString(value: String): SpeedUnit {
			val items = values()
			var result  = items.find { it.value.toLowerCase() == value.toLowerCase() }
			if (result == null) {
				Timber.w("Returning MILES_PER_HOUR as default unit for speed. " +
						"Please check parameter being passed [%s].", value)
				result = MILES_PER_HOUR
			}
			return result
		}
	}
}
