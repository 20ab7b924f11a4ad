package com.melrotro.viper.application.util;

import com.melrotro.viper.R;

import java.util.Calendar;

import timber.log.Timber;

public class ChooseBackground {
    /**
     * Uses the Calendar class to get the current device hour and picks a background
     * based on the current time.
     *
     * @return The drawable resource id.
     */
    public static int getBackgroundImageBasedCurrentHour() {
        final Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23 in the device's default time zone.
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        Timber.d("Hour: %d", currentHour);

        int background;

        // Sunrise is hours 5 and 6, morning 7 to 9, afternoon 10 to 16 and sunset 17 to 19. Every
        // other hour, 20 through 4, gets night, so 19 gives sunset and 20 gives night.
        if (currentHour >= 5 && currentHour < 7) {
            background = R.drawable.bg_sunrise;
            Timber.d("Sunrise");
        } else if (currentHour >= 7 && currentHour < 10) {
            background = R.drawable.bg_morning;
            Timber.d("Morning");
        } else if (currentHour >= 10 && currentHour < 17) {
            background = R.drawable.bg_afternoon;
            Timber.d("Afternoon");
        } else if (currentHour >= 17 && currentHour < 20) {
            background = R.drawable.bg_sunset;
            Timber.d("Sunset");
        } else {
            background = R.drawable.bg_night;
        }
        return background;
    }
}
