/*
 * Parses a unit abbreviation into a TemperatureUnit, ignoring surrounding whitespace and letter
 * case, so " c " yields CELSIUS. Any other text throws InvalidParameterException, which names the
 * input.
 */
package com.melrotro.viper.utils

import java.security.InvalidParameterException

@Throws(InvalidParameterException::class)
fun String.toTemperatureUnit(): TemperatureUnit =
        when (this.trim().toUpperCase()) {
            TemperatureUnit.CELSIUS.abbreviation -> TemperatureUnit.CELSIUS
            TemperatureUnit.FAHRENHEIT.abbreviation -> TemperatureUnit.FAHRENHEIT
            TemperatureUnit.KELVIN.abbreviation -> TemperatureUnit.KELVIN
            else -> throw InvalidParameterException("Temperature unit not supported: [ $this ]")
        }
