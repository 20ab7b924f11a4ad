/*
 * Names the string keys and values used for device and asset records: distance units, status
 * values, field names, coordinates and, in the nested Actions class, action command names. Keys
 * are matched character for character, so their mixed casing must be kept exactly as written.
 */
package com.melrotro.viper.constants;

public class CalAmpConstants {

    public static final String KM = "km";
    public static final String MILES = "miles";

    // fields and states
    public static final String ACTION_TYPE = "ActionType";
    public static final String DEACTIVATED = "Deactivated";
    public static final String ACTIVE_WITH_ASSET = "ActiveWithAsset";
    public static final String START = "Start";
    public static final String INTERFACE_TYPE = "InterfaceType";
    public static final String DEVICE_ID = "DeviceId";
    /**
     * Unlike its neighbours this key starts in lower case, configId, so a lookup spelled ConfigId
     * would not match.
     */
    public static final String CONFIG_ID = "configId";
    public static final String AIR_ID = "AirId";
    public static final String GEO_POSITION = "GeoPosition";
    public static final String STATUS_CODE = "StatusCode";
    public static final String APP_MESSAGE = "App_Message";
    public static final String LAST_KNOWN_ADDRESS = "LastKnownAddress";
    /**
     * The asset identifier key is just Id, not AssetId.
     */
    public static final String ASSET_ID = "Id";
    public static final String NAME = "Name";
    public static final String ADDRESS = "Address";
    /**
     * Vehicle attributes live in generic numbered fields, so these constant names are the only
     * place in code their meaning is recorded; Field4 holds the year.
     */
    public static final String MAKE_FIELD5 = "Field5";
    public static final String MODEL_FIELD6 = "Field6";
    public static final String MOTOR_CLUB_FIELD8 = "Field8";
    public static final String VIN_FIELD1 = "Field1";
    public static final String YEAR_FIELD4 = "Field4";

    public static final String LATITUDE = "Latitude";
    public static final String LONGITUDE = "Longitude";
    /*"Field1" = VIN
     * "Field5" = Vehicle Make
     *   "Field6" = Vehicle Model
      *   "Field8" = Motor Club ID
     */

    public static final class Actions {

        public static final String READ_ACTIVE = "read_active";

        public static final String READ_CURRENT = "read_current";
        /**
         * Smartfence A maps to geozone 3 and B to geozone 2, so the letters run opposite to the
         * zone numbers; the alert actions below keep the same pairing.
         */
        public static final String SET_SMARTFENCE_A = "set_geozone3_circle";
        public static final String SET_SMARTFENCE_B = "set_geozone2_circle";
        public static final String SET_SPEED_ALERT = "set_speed_alert";
        public static final String POWER_SPORT_ENABLE_STARTER_ALERT = "enable_starter";


        // enable
        public static final String ENABLE_SMARTFENCE_A_EXIT_ALERT = "enable_zone3_exit_alert";
        /**
         * Each entry alert mirrors an exit alert for the same zone, so turning on both directions
         * for fence A takes two separate actions.
         */
        public static final String ENABLE_SMARTFENCE_A_ENTRY_ALERT = "enable_zone3_entry_alert";
        public static final String ENABLE_SMARTFENCE_B_EXIT_ALERT = "enable_zone2_exit_alert";
        public static final String ENABLE_SMARTFENCE_B_ENTRY_ALERT = "enable_zone2_entry_alert";

        // disable
        public static final String DISABLE_SMARTFENCE_A_EXIT_ALERT = "disable_zone3_exit_alert";
        /**
         * Disable names mirror the enable names with only the verb changed, for example
         * enable_zone3_entry_alert becomes disable_zone3_entry_alert.
         */
        public static final String DISABLE_SMARTFENCE_A_ENTRY_ALERT = "disable_zone3_entry_alert";
        public static final String DISABLE_SMARTFENCE_B_EXIT_ALERT = "disable_zone2_exit_alert";
        public static final String DISABLE_SMARTFENCE_B_ENTRY_ALERT = "disable_zone2_entry_alert";

        public static final String REQ_EXTENDED_STATUS =  "req_extended_status";
    }

}
