/*
 * Weekdays with an order code, where Monday is "1" and Sunday "7", and an abbreviation string.
 * EVERYDAY joins all seven codes with commas.
 */
package com.melrotro.viper.utils

import com.melrotro.viper.R

enum class Day(val order: String, val stringId: Int) {
	SUNDAY("7", R.string.abbreviation_sunday),
	MONDAY("1", R.string.abbreviation_monday),
	TUESDAY("2", R.string.abbreviation_tuesday),
	WEDNESDAY("3", R.string.abbreviation_wednesday),
	THURSDAY("4", R.string.abbreviation_thursday),
	FRIDAY("5", R.string.abbreviation_friday),
	SATURDAY("6", R.string.abbreviation_saturday),
	EVERYDAY("7,1,2,3,4,5,6", R.string.everyday_title)
}
