/*
 * Reads and writes display preferences (home screen, units, onboarding) in the injected
 * SharedPreferences. It also keeps the server-side notification measurement unit in step with the
 * kilometre setting. When updateUnitSettings sees that flag change, it fetches each vehicle's
 * alert settings through ApiManager and sends every alert back through
 * createOrUpdateNotificationSettings, which picks Metric or Imperial from the current flag. Every
 * flag defaults to false, so an empty store means miles, Fahrenheit, a non-map home screen and
 * onboarding not done.
 */
package com.melrotro.viper.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.item.GetAssetAlertItem;
import com.melrotro.viper.model.object.Vehicle;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.TemperatureUnit;
import com.melrotro.viper.utils.measurement.distance.DistanceUnit;
import com.melrotro.viper.utils.measurement.speed.SpeedUnit;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Completable;

import timber.log.Timber;

/**
 * Manager that gives access to settings stored in local preferences
 * and updates notification settings remotely.
 */
@Deprecated
public class SettingsManager {

    @Deprecated
    public static final String PREFS_IS_DASHBOARD_CLASSIC = "settings_manager.is_dashboard_classic";
    private static final String PREFS_IS_HOMESCREEN_ON_MAP = "settings_manager.is_homescreen_map";
    private static final String PREFS_IS_UNIT_CELSIUS = "settings_manager.is_unit_celsius";
    private static final String PREFS_IS_UNIT_KILOMETERS = "settings_manager.is_unit_km";
    private static final String PREFS_ONBOARDING_DONE = "settings_manager.onboarding_done";

    /**
     * The two values sent to the server as the notification measurement unit.
     */
    private static final String MEASUREMENT_METRIC = "Metric";
    private static final String MEASUREMENT_IMPERIAL = "Imperial";

    private final SharedPreferences preferences;

    private final ApiManager apiManager;

    @Inject
    public SettingsManager(@Named("CarPreferences") SharedPreferences preferences,
                           ApiManager apiManager) {
        this.preferences = preferences;
        this.apiManager = apiManager;
    }

    public void updateDashboardSettings(boolean isMapHome) {
        preferences.edit()
                .putBoolean(PREFS_IS_HOMESCREEN_ON_MAP, isMapHome)
                .apply();
    }

    public void updateUnitSettings(String assetId, boolean isCelsius, boolean isKm) {
        // Change notifications measurement unit
        if (isUnitKm() != isKm) {
            // The value is passed to VehicleStore.getDevicesAll to list the vehicles whose alerts
            // are sent again.
            updateNotificationMeasurementUnit(assetId);
        }

        preferences.edit()
                .putBoolean(PREFS_IS_UNIT_KILOMETERS, isKm)
                .putBoolean(PREFS_IS_UNIT_CELSIUS, isCelsius)
                .apply();
    }

    private void updateNotificationMeasurementUnit(String accountId) {
        List<Vehicle> vehicles = VehicleStore.getDevicesAll(accountId);
        // One task per vehicle. Each logs its own errors, so one vehicle failing does not stop the
        // others.
        for (int i = 0; i < vehicles.size(); i++) {
            new UpdateNotificationMeasurementUnitTask(vehicles.get(i).getAssetId()).run();
        }
    }

    /**
     * Holds one asset id and sends all of that asset's alerts again; run only starts subscriptions
     * and returns at once.
     */
    private class UpdateNotificationMeasurementUnitTask {

        final String assetId;

        public UpdateNotificationMeasurementUnitTask(String assetId) {
            this.assetId = assetId;
        }

        public void run() {
            // Alerts are handled only for a successful response. Request errors are logged.
            apiManager.getNotificationSettings(assetId).subscribe(response -> {
                if (response.isSuccessful()){
                    // Each alert's non-empty id makes createOrUpdateNotificationSettings take the
                    // update path instead of creating a new alert.
                    for (GetAssetAlertItem item: response.getResults().getAlerts()) {
                        // The contact is sent back as it is, so only the measurement unit changes.
                        createOrUpdateNotificationSettings(item.getId(), assetId, item.getCarrier(),
                                item.getMobileNumber(), item.getEmail()).subscribe(() -> { }, Timber::e);
                    }
                }
            }, Timber::e);
        }

    }

    public void setOnBoardingDone() {
        preferences.edit()
                .putBoolean(PREFS_ONBOARDING_DONE, true)
                .apply();
    }

    /**
     * An empty alertId creates a setting, otherwise the existing one is updated. The setting is
     * enabled ("1") when an SMS number (latitude) or an e-mail address (longitude) is given. The
     * measurement unit follows the current kilometre preference.
     */
    public Completable createOrUpdateNotificationSettings(String alertId, String assetId, String ruleId,
                                                     String latitude, String longitude) {

        String sendSMS = !TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude) ? "1" : "0";
        // Read when called, not when the alert settings were fetched.
        String measurementUnit = isUnitKm() ? MEASUREMENT_METRIC : MEASUREMENT_IMPERIAL;

        if (TextUtils.isEmpty(alertId)) {
            return apiManager.postCreateNotificationSettings(assetId, ruleId, latitude,
                    longitude, sendSMS, measurementUnit);
        } else {
            return apiManager.postUpdateNotificationSettings(alertId, assetId, ruleId,
                    latitude, longitude, sendSMS, measurementUnit);
        }
    }

    /**
     * @return whether the dashboard home screen is the map
     */
    public boolean isMapHomeScreen() {
        return preferences.getBoolean(PREFS_IS_HOMESCREEN_ON_MAP, false);
    }

    public boolean isUnitCelsius() {
        return preferences.getBoolean(PREFS_IS_UNIT_CELSIUS, false);
    }

    public boolean isUnitKm() {
        return preferences.getBoolean(PREFS_IS_UNIT_KILOMETERS, false);
    }

    public boolean isOnBoardingDone() {
        return preferences.getBoolean(PREFS_ONBOARDING_DONE, false);
    }

    public SpeedUnit getSpeedUnit() {
        // For example, the default flag of false gives miles per hour.
        return isUnitKm() ? SpeedUnit.KILOMETERS_PER_HOUR : SpeedUnit.MILES_PER_HOUR;
    }

    public DistanceUnit getDistanceUnit() {
        return isUnitKm() ? DistanceUnit.KILOMETERS : DistanceUnit.MILES;
    }

    public TemperatureUnit getTemperatureUnit() {
        return isUnitCelsius() ? TemperatureUnit.CELSIUS : TemperatureUnit.FAHRENHEIT;
    }
}
