/*
 * Integer extension functions convert whole-degree temperatures between Celsius, Fahrenheit and
 * Kelvin. Each single-step conversion computes in Float and rounds to the nearest Int with
 * Math.round, so fractions are lost. doUnitConversion picks the single-step function from the
 * source and target units. convertTemperature wraps it so that an InvalidParameterException is
 * logged and the input value comes back unchanged.
 */
package com.melrotro.viper.utils

import java.security.InvalidParameterException

import timber.log.Timber

@Throws(InvalidParameterException::class)
fun Int.convertCelsiusToFahrenheit(): Int =
        Math.round((this * (9f / 5f)) + 32)

@Throws(InvalidParameterException::class)
fun Int.convertCelsiusToKelvin(): Int =
        Math.round(this + 273.15f)

@Throws(InvalidParameterException::class)
fun Int.convertFahrenheitToCelsius(): Int =
        Math.round((this - 32) / (9f / 5f))

@Throws(InvalidParameterException::class)
fun Int.convertFahrenheitToKelvin(): Int =
        Math.round((this + 459.67f) * (5f / 9f))

@Throws(InvalidParameterException::class)
fun Int.convertKelvinToCelsius(): Int =
        Math.round(this - 273.15f)

@Throws(InvalidParameterException::class)
fun Int.convertKelvinToFahrenheit(): Int =
        Math.round(this * 9f / 5f - 459.67f)

@Throws(InvalidParameterException::class)
fun Int.doUnitConversion(originalTemperatureUnit: TemperatureUnit,
                         conversionTemperatureUnit: TemperatureUnit
): Int =
        when {
            // Equal units are handled first, so the nested branches only see two distinct units.
            originalTemperatureUnit == conversionTemperatureUnit -> this
            originalTemperatureUnit == TemperatureUnit.CELSIUS -> when {
                conversionTemperatureUnit == TemperatureUnit.FAHRENHEIT -> this.convertCelsiusToFahrenheit()
                conversionTemperatureUnit == TemperatureUnit.KELVIN -> this.convertCelsiusToKelvin()
                else -> throw InvalidParameterException("Temperature unit not supported")
            }
            originalTemperatureUnit == TemperatureUnit.FAHRENHEIT -> when {
                conversionTemperatureUnit == TemperatureUnit.CELSIUS -> this.convertFahrenheitToCelsius()
                conversionTemperatureUnit == TemperatureUnit.KELVIN -> this.convertFahrenheitToKelvin()
                else -> throw InvalidParameterException("Temperature unit not supported")
            }
            originalTemperatureUnit == TemperatureUnit.KELVIN -> when {
                conversionTemperatureUnit == TemperatureUnit.CELSIUS -> this.convertKelvinToCelsius()
                conversionTemperatureUnit == TemperatureUnit.FAHRENHEIT -> this.convertKelvinToFahrenheit()
                else -> throw InvalidParameterException("Temperature unit not supported")
            }
            else -> throw InvalidParameterException("Temperature unit not supported")
        }

fun Int.convertTemperature(
        originalTemperatureUnit: TemperatureUnit,
        conversionTemperatureUnit: TemperatureUnit
): Int {
    return try {
        doUnitConversion(originalTemperatureUnit, conversionTemperatureUnit)
    } catch (e: InvalidParameterException) {
        Timber.e(e)
        // Falls back to the unconverted value, so callers still get a number when the units are
        // rejected.
        this
    }
}
