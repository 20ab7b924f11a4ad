/*
 * Checks unit conversions under a plain Application, so the app's own application class is not
 * created. It covers a cached temperature read back in each unit, speed strings with a unit
 * suffix, the invalid-speed marker surviving a round trip, and a radius shown in miles or
 * kilometres with two decimals.
 */
package com.melrotro.viper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.melrotro.viper.repository.preferences.TemperatureCachePreference;
import com.melrotro.viper.utils.measurement.distance.Distance;
import com.melrotro.viper.utils.measurement.distance.DistanceUnit;
import com.melrotro.viper.utils.measurement.distance.DistanceUnitExtensionKt;
import com.melrotro.viper.utils.measurement.speed.Speed;
import com.melrotro.viper.utils.measurement.speed.SpeedUnit;
import com.melrotro.viper.utils.measurement.speed.SpeedUnitExtensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnitConversionsTest {

    @Test
    public void cachedTemperatureReadsBackInEveryUnit() {
        TemperatureCachePreference cache = new TemperatureCachePreference(RuntimeEnvironment.getApplication());
        // An empty cache gives null, not zero.
        assertNull(cache.getTemperature(TemperatureUnit.CELSIUS));

        cache.setTemperature(25, TemperatureUnit.CELSIUS);
        assertEquals(Integer.valueOf(25), cache.getTemperature(TemperatureUnit.CELSIUS));
        // 25 °C is 25 × 9/5 + 32 = 77 °F, and 25 + 273.15 = 298.15 K, read back as 298.
        assertEquals(Integer.valueOf(77), cache.getTemperature(TemperatureUnit.FAHRENHEIT));
        assertEquals(Integer.valueOf(298), cache.getTemperature(TemperatureUnit.KELVIN));
    }

    @Test
    public void speedAlertParametersParseAndConvert() {
        // 100 km/h is about 62.14 mph, which rounds to 62.
        assertEquals(62, Math.round(SpeedUnitExtensions.toSpeed("100kmph").getSpeed(SpeedUnit.MILES_PER_HOUR)));
        // The "no alert" speed sent to a device is recognised when its schedule is read back.
        assertEquals(SpeedUnitExtensions.getINVALID().getSpeed(SpeedUnit.MILES_PER_HOUR),
                SpeedUnitExtensions.toSpeed(Speed.INVALID_SPEED_AND_UNIT).getSpeed(SpeedUnit.MILES_PER_HOUR), 1e-9);
    }

    @Test
    public void smartFenceRadiusShowsInTheChosenUnit() {
        Context context = RuntimeEnvironment.getApplication();
        // 1.5 km is about 0.932 mi, shown as 0.93 with the miles label; in kilometres it keeps two
        // decimals as 1.50.
        Distance radius = new Distance(1.5, DistanceUnitExtensionKt.toDistanceUnit("km"));
        assertEquals("0.93 " + context.getString(com.melrotro.viper.R.string.mile_title),
                RadiusFormatter.format(context, radius, DistanceUnit.MILES));
        assertEquals("1.50 " + context.getString(com.melrotro.viper.R.string.kilometers_title),
                RadiusFormatter.format(context, radius, DistanceUnit.KILOMETERS));
    }
}
