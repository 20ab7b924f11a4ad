package com.melrotro.viper.util;

import android.content.Context;

import com.melrotro.viper.R;

/**
 * A wrapper, not android.content.SharedPreferences. Every value lives in the one private
 * preferences file named by Name.PREFS.
 */
public final class SharedPreferences {

    private interface Name {
        String PREFS = "ViperSharedPreferences";
    }

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile SharedPreferences sharedPreferences;

    private final Context context;

    private SharedPreferences(final Context context) {
        this.context = context;
    }

    /**
     * Only the context from the first call is kept. Later calls get that same instance and their
     * argument is ignored.
     */
    public static SharedPreferences getInstance(final Context context) {
        if (sharedPreferences == null) {
            synchronized (SharedPreferences.class) {
                if (sharedPreferences == null) {
                    sharedPreferences = new SharedPreferences(context);
                }
            }
        }

        return sharedPreferences;
    }

    /**
     * Saves the is user logged in indicator.
     *
     * @param isLoggedIn Sets whether or not the user is logged in
     *                   within the Viper application.
     */
    public void saveLoggedIn(final boolean isLoggedIn) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value.
        context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("/extra-is-user-logged-in", isLoggedIn)
                .apply();
    }

    /**
     * Loads if user is logged into the viper
     * application or not.
     *
     * @return True, the person is logged in.
     *         False, the person is not logged in
     *                or the value is invalid.
     */
    public boolean isLoggedIn() {
        // False when nothing has been saved.
        return context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .getBoolean("/extra-is-user-logged-in", false);
    }

    /**
     * Saves the current vehicle name, or the unknown vehicle
     * text if the name is null or empty.
     *
     * @param currentVehicleName Current vehicle name
     */
    public void saveCurrentVehicleName(final String currentVehicleName) {
        final String nameToSave;
        // Null and empty names are stored as the unknown vehicle text, so the stored name is never
        // empty.
        if (currentVehicleName == null || currentVehicleName.isEmpty()) {
            nameToSave = context.getString(R.string.unknown_vehicle);
        } else {
            nameToSave = currentVehicleName;
        }

        // Same key string the wearable service reads from its DataMap.
        context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString("/extra-current-vehicle-name", nameToSave)
                .apply();
    }

    /**
     * Loads the current vehicle name.
     *
     * @return Saved vehicle name, or the unknown vehicle
     *         text if none is saved.
     */
    public String loadCurrentVehicleName() {
        return context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .getString("/extra-current-vehicle-name",
                        context.getString(R.string.unknown_vehicle));
    }

    /**
     * Sets the aux enabled value used in managing the
     * visibility of the buttons related.
     *
     * @param isAuxEnabled Is aux enabled
     */
    public void setCurrentVehicleAuxEnabled(final int isAuxEnabled) {
        // Stored as given, with no range check.
        context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putInt("/viper-is-current-vehicle-aux-enabled", isAuxEnabled)
                .apply();
    }

    public int getCurrentVehicleAuxEnabled() {
        // With nothing stored this returns 2, not 0.
        return context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .getInt("/viper-is-current-vehicle-aux-enabled",
                        2);
    }

    /**
     * Loads if the current selected vehicle is a powersport vehicle.
     *
     * @return True, it is a power sport vehicle. False, it is not a power
     *         sport vehicle.
     */
    public boolean loadIsCurrentVehiclePowerSport() {
        // False when nothing has been saved.
        return context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .getBoolean("/extra-is-current-vehicle-power-sport", false);
    }

    /**
     * Saves if the current vehicle is a powersport vehicle or not.
     *
     * @param isPowerSport Is power sport vehicle or not.
     */
    public void saveIsCurrentVehiclePowerSport(final boolean isPowerSport) {
        context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("/extra-is-current-vehicle-power-sport", isPowerSport)
                .apply();
    }

    /**
     * Saves the login update flag which indicates
     * whether or not the login state has changed.
     *
     * @param updateAvailable Is update available or not.
     */
    public void saveLoginUpdateAvailable(final boolean updateAvailable) {
        // The shown code only ever sets this to true. It stays true until something saves false.
        context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("update_available", updateAvailable)
                .apply();
    }

    /**
     * Returns if login update is available or not.
     *
     * @return True: Login update available
     *         False: No login update available.
     */
    public boolean hasLoginStateChanged() {
        // Reads the flag written by saveLoginUpdateAvailable. False when it was never saved.
        return context
                .getSharedPreferences(Name.PREFS, Context.MODE_PRIVATE)
                .getBoolean("update_available", false);
    }
}
