package com.melrotro.viper.repository.preferences;

/**
 * These strings are the stored key names. Changing one leaves values saved under the old name
 * unreadable.
 */
class SharedPreferencesKeys {
    /**
     * Keys used by the single key preference repositories.
     */
    protected static final String DASHBOARD_POPUP_PREFERENCE = "dashboard_popup_preference";
    protected static final String SETTINGS_CHANGED_PREFERENCE = "settings_changed_preference";
}
