/*
 * Stores the user's dashboard choice and five help-screen-shown flags in the shared preference
 * file via the base class, which prefixes every key. The choice goes in as the Dashboard value's
 * toString text and comes back through Dashboard.Companion.from, with Dashboard.NONE's text as the
 * default. Each flag reads false until written, and every edit method returns the commit result.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import com.melrotro.viper.constants.Dashboard;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DashboardPreferenceRepository extends SharedPreferencesRepository {
    /**
     * These are raw key names; the stored keys carry the base class's prefix, e.g.
     * "viperdashboard_preference".
     */
    private static final String DASHBOARD_PREFERENCE = "dashboard_preference";
    private static final String DASHBOARD_CLASSIC_HELP_SCREEN_FIRST_TIME_SHOWN = "dashboard_classic_help_first_time_shown";
    private static final String DASHBOARD_MODERN_HELP_SCREEN_FIRST_TIME_SHOWN = "dashboard_modern_help_first_time_shown";
    private static final String DASHBOARD_MAP_HELP_SCREEN_FIRST_TIME_SHOWN = "dashboard_map_help_first_time_shown";
    private static final String DASHBOARD_SECURITY_HELP_SCREEN_FIRST_TIME_SHOWN = "dashboard_security_help_first_time_shown";
    private static final String DASHBOARD_POWER_SPORT_HELP_SCREEN_FIRST_TIME_SHOWN = "dashboard_power_sport_help_first_time_shown";

    @Inject public DashboardPreferenceRepository(Context context) {
        super(context);
    }

    /**
     * A null preference throws at toString before anything is written. For a saved choice to read
     * back as the same constant, Dashboard.Companion.from has to accept the text that toString
     * produces.
     */
    public boolean editDashboardPreference (Dashboard preference) {
        return writeString(DASHBOARD_PREFERENCE, preference.toString());
    }

    /**
     * When nothing is stored, NONE's text is passed to from, so a read before any edit goes
     * through the same conversion as a saved value.
     */
    public Dashboard getDashboardPreference() {
        return Dashboard.Companion.from(
                readString(DASHBOARD_PREFERENCE, Dashboard.NONE.toString()));
    }

    /**
     * Whether or not the first time tutorial for dashboard has been shown or not.
     */
    public boolean editClassicDashboardHelpScreenShown(boolean shown) {
        return writeBoolean(DASHBOARD_CLASSIC_HELP_SCREEN_FIRST_TIME_SHOWN, shown);
    }

    /**
     * Returns whether or not the First Time Launch Help has been shown yet.
     */
    public boolean getClassicDashboardHelpScreenShown() {
        return readBoolean(DASHBOARD_CLASSIC_HELP_SCREEN_FIRST_TIME_SHOWN, false);
    }

    /**
     * Whether or not the first time tutorial for dashboard has been shown or not.
     */
    public boolean editModernDashboardHelpScreenShown(boolean shown) {
        return writeBoolean(DASHBOARD_MODERN_HELP_SCREEN_FIRST_TIME_SHOWN, shown);
    }

    /**
     * Returns whether or not the First Time Launch Help has been shown yet.
     */
    public boolean getModernDashboardHelpScreenShown() {
        return readBoolean(DASHBOARD_MODERN_HELP_SCREEN_FIRST_TIME_SHOWN, false);
    }

    /**
     * The map, security and power-sport pairs follow the classic and modern pattern. Each key is
     * independent, so marking one help screen shown leaves the others false.
     */
    public boolean editMapDashboardHelpScreenShown(boolean shown) {
        return writeBoolean(DASHBOARD_MAP_HELP_SCREEN_FIRST_TIME_SHOWN, shown);
    }

    public boolean getMapDashboardHelpScreenShown() {
        return readBoolean(DASHBOARD_MAP_HELP_SCREEN_FIRST_TIME_SHOWN, false);
    }

    public boolean editSecurityDashboardHelpScreenShown(boolean shown) {
        return writeBoolean(DASHBOARD_SECURITY_HELP_SCREEN_FIRST_TIME_SHOWN, shown);
    }

    public boolean getSecurityDashboardHelpScreenShown() {
        return readBoolean(DASHBOARD_SECURITY_HELP_SCREEN_FIRST_TIME_SHOWN, false);
    }

    public boolean editPowerSportDashboardHelpScreenShown(boolean shown) {
        return writeBoolean(DASHBOARD_POWER_SPORT_HELP_SCREEN_FIRST_TIME_SHOWN, shown);
    }

    public boolean getPowerSportDashboardHelpScreenShown() {
        return readBoolean(DASHBOARD_POWER_SPORT_HELP_SCREEN_FIRST_TIME_SHOWN, false);
    }
}
