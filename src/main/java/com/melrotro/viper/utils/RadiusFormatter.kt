package com.melrotro.viper.utils

import android.content.Context

import com.melrotro.viper.utils.measurement.distance.Distance
import com.melrotro.viper.utils.measurement.distance.DistanceUnit
import com.melrotro.viper.utils.measurement.distance.getStringId

import java.util.Locale

/**
 * Generic formatter utility for the frontend display of distances based on the radius of the trip.
 */
class RadiusFormatter {

	companion object {
		/**
		 * Formats the distance in the given unit, using the unit label from the resources.
		 *
		 * @param distance that will be formatted
		 * @param unit of measurement the distance is converted to
		 */
		@JvmStatic
		fun format(context: Context, distance: Distance, unit: DistanceUnit): String {
			// Converts to the target unit first; the label id is picked from both the unit and the
			// distance.
			val radius = distance.getDistance(unit)
			val measurementUnit = context.getString(unit.getStringId(distance))

			// The number is always formatted with Locale.US, so the decimal separator is a dot
			// whatever the device locale.
			return format(radius, measurementUnit)
		}

		/**
		 * US FORMATTER
		 *
		 * Formatter used for US locale, it display one decimal place when the radius does not have decimal places and
		 * two decimal places when the radius has value on its decimal part.
		 *
		 * Examples:
		 *
		 * 1. radius: 1.4 mi, formatted: 1.40 mi
		 * 2. radius: 1.454545 km, formatted: 1.45 km
		 * 3. radius: 1.0 mi, formatted: 1.0 mi
		 * 4. radius: 1.0101 km, formatted: 1.01 km
		 *
		 * @param radius that will be formatted
		 * @param unit display the unit of measurement, `km` or `mi`
		 */
		@JvmStatic
		fun format(radius: Double, unit: String): String =
			Locale.US.let { "${getFormatter(radius)} %s".format(it, radius, unit) }

		/**
		 * Checks if the receiver has a decimal part, and return a formatter based on the decimal places.
		 *
		 * @param radius has its decimal part checked.
		 * @return formatter that display only one decimal place when the decimal part of the number is zero, and two
		 *         decimal places when the decimal part is not zero.
		 */
		@JvmStatic
		fun getFormatter(radius: Double): String = when {
			// This is decided on the raw value, so 1.0001 has a decimal part and prints "1.00",
			// not "1.0".
			radius.hasDecimalPart() -> "%.2f"
			else -> "%.1f"
		}

		/**
		 * Checks if the receiver has a decimal part.
		 *
		 * @return `true` if the receiver has a decimal part.
		 */
		private fun Double.hasDecimalPart(): Boolean = this % 1 != 0.0
	}
}
