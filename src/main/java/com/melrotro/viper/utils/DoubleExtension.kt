package com.melrotro.viper.utils

/**
 * Convert a manual distance of kilometers or miles to meters.
 * @param isKilometers is a flag to convert the value between kilometers or miles.
 */
fun Double.convertToMeters(isKilometers: Boolean): Double {
	// One mile counts as 1,609.344 m here, so 2.0 miles gives 3,218.688.
	val value = if (isKilometers) 1_000.0 else 1_609.344
	return this * value
}
