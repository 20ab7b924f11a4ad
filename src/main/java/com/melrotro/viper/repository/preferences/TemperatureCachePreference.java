/*
 * Caches one temperature under a single preferences key, storing it in kelvin whatever unit it was
 * given in. setTemperature converts the input to kelvin and writes it. getTemperature reads the
 * stored integer, treats the sentinel -200 as nothing cached, and converts the rest to the
 * requested unit.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import com.melrotro.viper.utils.measurement.temperature.Temperature;
import com.melrotro.viper.utils.TemperatureUnit;

import javax.inject.Inject;

public class TemperatureCachePreference extends SingleKeySharedPreferencesRepository {

    private static final String TEMPERATURE_VALUE_KEY = "TEMPERATURE_VALUE_KEY";

    @Inject
    public TemperatureCachePreference(Context context) {
        super(context, TEMPERATURE_VALUE_KEY);
    }

    /**
     * Returns null when nothing is cached. Fahrenheit and Celsius are converted, and any other
     * unit, including null, gets kelvin.
     */
    public Integer getTemperature(TemperatureUnit temperatureUnit) {
        // -200 marks that no temperature has been cached yet
        int cached = readInteger(-200);
        if (cached == -200) {
            return null;
        }
        Temperature cachedTemperature = Temperature.fromKelvin(cached);
        if (temperatureUnit == TemperatureUnit.FAHRENHEIT) {
            return cachedTemperature.toFahrenheit();
        } else if (temperatureUnit == TemperatureUnit.CELSIUS) {
            return cachedTemperature.toCelsius();
        } else {
            return cachedTemperature.toKelvin();
        }
    }

    /**
     * A null unit, or any unit other than Celsius or Fahrenheit, is read as kelvin; the result is
     * whatever writeInteger reports.
     */
    public boolean setTemperature(int temperature, TemperatureUnit temperatureUnit) {
        Temperature targetTemperature;
        if (temperatureUnit == TemperatureUnit.CELSIUS) {
            targetTemperature = Temperature.fromCelsius(temperature);
        } else if (temperatureUnit == TemperatureUnit.FAHRENHEIT) {
            targetTemperature = Temperature.fromFahrenheit(temperature);
        } else {
            targetTemperature = Temperature.fromKelvin(temperature);
        }
        return writeInteger(targetTemperature.toKelvin());
    }

}
