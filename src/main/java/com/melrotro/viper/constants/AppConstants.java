/*
 * Gathers app-wide values in one place: a result code, a length, keys for stored flags and
 * settings, two device-name prefixes, media locations and, in the nested UserStore class,
 * user-profile preference keys. Every member except appName is a static final compile-time
 * constant, so the compiler copies its value into each caller; appName is the only mutable static.
 */
package com.melrotro.viper.constants;

/**
 * App wide constants
 */
public class AppConstants {

    /**
     * Success is signalled by the value zero.
     */
    public static final int SUCCESS = 0;
    public static final int IS_NUMBER_LENGTH = 10;
    public static final String START_DATE = "startDate";

    public static final String DASHBOARD = "dashboard";
    /**
     * The two device-name prefixes differ only in their first letter pair, VCM against DCM, and
     * each keeps the trailing hyphen as part of its value.
     */
    public static final String VIPER_CONNECT_SUFFIX = "VCM550-";
    public static final String DIRECTED_CONNECT_SUFFIX ="DCM550-";
    /**
     * Broadcast action in reverse-domain form; a sender and a receiver only match when both use
     * this exact string.
     */
    public static final String INPUT_BROADCAST = "com.norlera.viper.inputstream";
    public static final String IS_DMP_TYPE = "dmp";
    public static final String IS_COLT_TYPE = "colt";
    public static final String CAR_CREDENTIALS = "credentials";
    public static final String BLUETOOTH_DEVICES = "bluetooth_devices";


    /**
     * These two consent keys pair with the yes and no values below, so a stored consent is always
     * one of two fixed strings.
     */
    public static final String ACCEPT_TERMS = "terms";
    public static final String ACCEPT_NOTIFICATIONS = "notifications";
    public static final String ACCEPTED_CONDITIONS = "yes";
    public static final String NOT_ACCEPTED_CONDITIONS = "no";



    public static final String VIDEO_URL_1 = "https://directfirmware.blob.core.windows.net/smartstart/viper-1.mp4";
    public static final String VIDEO_URL_2 = "https://directfirmware.blob.core.windows.net/smartstart/viper-2.mp4";
    public static final String VIDEO_URL_3 = "https://directfirmware.blob.core.windows.net/smartstart/viper-3.mp4";

    public static final String SHOULD_START_REMOTE_BLUETOOTH_SERVICE = "shouldStartRemoteBluetoothService";

    public static final String CDAS_XDEI_SESS_ID = "x-dei-sess-id";
    public static final String CDAS_XDEI_SEC_CODE = "x-dei-sec-code";
    public static final String CDAS_XDEI_AUTH_KEY = "x-dei-auth-key";

    public static final String HELP_MAP = "helpmap";
    public static final String IS_APP_BLUETOOTH_ENABLED = "is_app_bluetooth_enabled";
    /**
     * Not final, so it is null until some code assigns it, and any code may change it later.
     */
    public static String appName;
    /**
     * Preference keys for the user profile, each starting with pref.userstore. so they stay
     * distinct from keys without that prefix.
     */
    public static class UserStore {

        public static final String PREF_USER_NAME = "pref.userstore.username";
        public static final String PREF_EMAIL = "pref.userstore.email";
        public static final String PREF_PHONE = "pref.userstore.phone";
        public static final String PREF_LAST_NAME = "pref.userstore.lastname";
        public static final String PREF_FIRST_NAME = "pref.userstore.firstname";
        public static final String PREF_PIN_CODE = "pref.userstore.pincode";
        public static final String PREF_USER_CODE = "pref.userstore.usercode";
        public static final String PREF_LANGUAGE = "pref.userstore.language";
        public static final String PREF_ACCOUNT_NAME = "pref.userstore.accountname";
        public static final String PREF_MSG_FLAG = "pref.userstore.msgflag";
        public static final String PREF_TIMEZONE = "pref.userstore.timezone";
        public static final String PREF_ID = "pref.userstore.id";
        public static final String PREF_ACCOUNT_ID = "pref.userstore.accountid";
        public static final String PREF_GROUP = "pref.userstore.group";
        public static final String PREF_MEASUREMENT = "pref.userstore.measurement";
    }

}
