/*
 * Persists one boolean, the dashboard popup flag, through the single-key base class, which
 * supplies the key and the shared preference file; an unset flag reads as false.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DashboardPopupPreferenceRepository extends SingleKeySharedPreferencesRepository {
    private static final String KEY = SharedPreferencesKeys.DASHBOARD_POPUP_PREFERENCE;

    @Inject public DashboardPopupPreferenceRepository(Context context) {
        super(context, KEY);
    }

    public boolean editDashboardPopupPreference (boolean preference) {
        return writeBoolean(preference);
    }

    public boolean getDashboardPopupPreference() {
        return readBoolean(false);
    }
}
