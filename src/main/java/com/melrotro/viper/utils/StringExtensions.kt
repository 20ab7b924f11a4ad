@file:JvmName("StringExtensions")

package com.melrotro.viper.utils

import timber.log.Timber

/**
 * Null or unparsable input gives 0, so a real 0 looks the same as a failure.
 */
fun String?.parseInt(): Int {
	if (this == null) {
		return 0
	}
	return try {
		this.toInt()
	} catch (e: NumberFormatException) {
		Timber.e(e, "Can't convert [%s] to integer.", this)
		0
	}
}

// Replaces every tab with a space; a null string gives an empty string.
fun String?.replaceTabsWithSpaces(): String {
	return if(this != null) this.replace("\t", " ") else ""
}
