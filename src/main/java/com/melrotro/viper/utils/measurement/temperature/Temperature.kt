/*
 * Holds one temperature, always stored in kelvin, and converts it to and from Celsius, Fahrenheit
 * and Rankine. Every constructor leads to the Double-and-unit one, which converts the input to
 * kelvin once. getTemperature converts back on each call, and the to and from helpers add Int
 * rounding or Int input on top of that. The companion's six formulas are shared by both paths and
 * by convert, which goes between any two units through kelvin without building an object.
 */
package com.melrotro.viper.utils.measurement.temperature

import org.parceler.Parcel
import org.parceler.ParcelConstructor
import kotlin.math.roundToInt

@Parcel
class Temperature {
    @JvmField
    var temperature: Double = 0.0

    @ParcelConstructor
    constructor(temperature: Double) : this(temperature, TemperatureUnit.KELVIN)

    constructor(temperature: Byte, unit: TemperatureUnit) : this(temperature.toDouble(), unit)
    constructor(temperature: Short, unit: TemperatureUnit) : this(temperature.toDouble(), unit)
    constructor(temperature: Int, unit: TemperatureUnit) : this(temperature.toDouble(), unit)
    constructor(temperature: Float, unit: TemperatureUnit) : this(temperature.toDouble(), unit)
    constructor(temperature: Double, unit: TemperatureUnit) {
        this.temperature = when (unit) {
            TemperatureUnit.KELVIN -> temperature
            // For example, 25 Celsius is stored as 298.15, and 32 Fahrenheit gives (32 + 459.67) *
            // 5/9 = 273.15.
            TemperatureUnit.CELSIUS -> celsiusToKelvin(temperature)
            TemperatureUnit.FAHRENHEIT -> fahrenheitToKelvin(temperature)
            TemperatureUnit.RANKINE -> rankineToKelvin(temperature)
        }
    }

    fun getTemperature(unit: TemperatureUnit): Double {
        return when (unit) {
            TemperatureUnit.KELVIN -> temperature
            TemperatureUnit.CELSIUS -> kelvinToCelsius(temperature)
            TemperatureUnit.FAHRENHEIT -> kelvinToFahrenheit(temperature)
            TemperatureUnit.RANKINE -> kelvinToRankine(temperature)
        }
    }

    /**
     * roundToInt rounds halves upward, so 0.5 becomes 1 and -0.5 becomes 0. It throws on NaN.
     */
    fun toKelvin(): Int = getTemperature(TemperatureUnit.KELVIN).roundToInt()
    fun toCelsius(): Int = getTemperature(TemperatureUnit.CELSIUS).roundToInt()
    fun toFahrenheit(): Int = getTemperature(TemperatureUnit.FAHRENHEIT).roundToInt()

    companion object {
        @JvmStatic fun fromKelvin(kelvin: Int) = Temperature(kelvin, TemperatureUnit.KELVIN)
        @JvmStatic fun fromCelsius(celsius: Int) = Temperature(celsius, TemperatureUnit.CELSIUS)
        @JvmStatic fun fromFahrenheit(fahrenheit: Int) = Temperature(fahrenheit, TemperatureUnit.FAHRENHEIT)

        // Pairs without kelvin chain two formulas through it. For example, 100 Celsius to
        // Fahrenheit is 373.15 * 9/5 - 459.67 = 212. Equal units return the input unchanged.
        fun convert(temperature: Double, currentUnit: TemperatureUnit, newUnit: TemperatureUnit): Double {
            var newValue = temperature

            if (currentUnit == newUnit) {
                // no-op
            } else if (currentUnit == TemperatureUnit.CELSIUS && newUnit == TemperatureUnit.FAHRENHEIT) {
                newValue = kelvinToFahrenheit(celsiusToKelvin(temperature))
            } else if (currentUnit == TemperatureUnit.CELSIUS && newUnit == TemperatureUnit.KELVIN) {
                newValue = celsiusToKelvin(temperature)
            } else if (currentUnit == TemperatureUnit.CELSIUS && newUnit == TemperatureUnit.RANKINE) {
                newValue = kelvinToRankine(celsiusToKelvin(temperature))
            } else if (currentUnit == TemperatureUnit.FAHRENHEIT && newUnit == TemperatureUnit.CELSIUS) {
                newValue = kelvinToCelsius(fahrenheitToKelvin(temperature))
            } else if (currentUnit == TemperatureUnit.FAHRENHEIT && newUnit == TemperatureUnit.KELVIN) {
                newValue = fahrenheitToKelvin(temperature)
            } else if (currentUnit == TemperatureUnit.FAHRENHEIT && newUnit == TemperatureUnit.RANKINE) {
                newValue = kelvinToRankine(fahrenheitToKelvin(temperature))
            } else if (currentUnit == TemperatureUnit.KELVIN && newUnit == TemperatureUnit.FAHRENHEIT) {
                newValue = kelvinToFahrenheit(temperature)
            } else if (currentUnit == TemperatureUnit.KELVIN && newUnit == TemperatureUnit.CELSIUS) {
                newValue = kelvinToCelsius(temperature)
            } else if (currentUnit == TemperatureUnit.KELVIN && newUnit == TemperatureUnit.RANKINE) {
                newValue = kelvinToRankine(temperature)
            } else if (currentUnit == TemperatureUnit.RANKINE && newUnit == TemperatureUnit.CELSIUS) {
                newValue = kelvinToCelsius(rankineToKelvin(temperature))
            } else if (currentUnit == TemperatureUnit.RANKINE && newUnit == TemperatureUnit.KELVIN) {
                newValue = rankineToKelvin(temperature)
            } else if (currentUnit == TemperatureUnit.RANKINE && newUnit == TemperatureUnit.FAHRENHEIT) {
                newValue = kelvinToFahrenheit(rankineToKelvin(temperature))
            } else {
                throw IllegalArgumentException()
            }

            return newValue
        }

        fun celsiusToKelvin(celsius: Double): Double = celsius + 273.15
        // Adding 459.67 moves Fahrenheit onto the Rankine scale, which starts at absolute zero
        // with the same degree size, and 5/9 then scales Rankine to kelvin.
        fun fahrenheitToKelvin(fahrenheit: Double): Double = (fahrenheit + 459.67) * (5.0 / 9.0)
        fun kelvinToCelsius(kelvin: Double): Double = kelvin - 273.15
        fun kelvinToFahrenheit(kelvin: Double): Double = kelvin * (9.0 / 5.0) - 459.67
        // Rankine is kelvin scaled by 9/5, since both start at absolute zero: 273.15 K is 491.67
        // R.
        fun kelvinToRankine(kelvin: Double): Double = kelvin * (9.0 / 5.0)
        fun rankineToKelvin(rankine: Double): Double = rankine * (5.0 / 9.0)
    }
}
