/*
 * Keeps the settings-changed flag under a single fixed key via the single-key base class. The flag
 * reads false until written, and each edit returns the commit result to the caller.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import javax.inject.Inject;

/**
 *  A preference repo used to indicate whether the settings have been changed
 */
public class GlobalSettingsChangedPreferenceRepository extends SingleKeySharedPreferencesRepository {
    private static final String KEY = SharedPreferencesKeys.SETTINGS_CHANGED_PREFERENCE;

    @Inject public GlobalSettingsChangedPreferenceRepository(Context context) {
        super(context, KEY);
    }

    public boolean editSettingsChanged (boolean preference) {
        return writeBoolean(preference);
    }

    public boolean getSettingsChanged() {
        return readBoolean(false);
    }
}
