/*
 * Holds string keys, grouped by screen in nested classes, for a dashboard-theme flag and a vehicle
 * id; the class is marked deprecated.
 */
package com.melrotro.viper.constants;

/**
 * Constants related to action activities
 */
@Deprecated
public class Activities {

    public static class AppSettings {

        public static final String EXTRA_DASHBOARD_THEME_CHANGED = "app_settings.dashboard_theme_changed";
    }

    public static class VehicleSettings {
        public static final String EXTRA_VEHICLE_ID = "car_settings.vehicle_id";
    }
}
