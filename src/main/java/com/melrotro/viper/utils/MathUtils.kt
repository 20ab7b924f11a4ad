package com.melrotro.viper.utils

object MathUtils {

	/**
	 * Calculates the Luhn check digit for the given number, ignoring its last character.
	 * Returns -1 for a blank input.
	 */
	fun calculateDigitUsingLuhnAlgorithm(numberWithDigit: String): Int {
		if (numberWithDigit.isBlank()) {
			return -1
		}

		// The last character is the existing check digit and is dropped. For example,
		// "79927398713" gives a sum of 67 and returns 3.
		val input = numberWithDigit.substring(0, numberWithDigit.length - 1)
		var sum = 0
		var alternate = true
		// Doubling starts at the rightmost kept digit. A non-digit throws NumberFormatException.
		for (i in input.length - 1 downTo 0) {
			var n = Integer.parseInt(numberWithDigit[i].toString())
			if (alternate) {
				n *= 2
				for (element in n.toString()) {
					sum += Integer.parseInt(element.toString())
				}
			} else {
				sum += n
			}
			alternate = !alternate
		}
		val rest = sum % 10
		return when {
			rest > 0 -> 10 - rest
			else -> rest
		}
	}
}
