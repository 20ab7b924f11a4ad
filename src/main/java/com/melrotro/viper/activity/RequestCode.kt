/*
 * Codes for activity results; ImageCropActivity matches them by ordinal, for example CAMERA as 1
 * and GALLERY as 4. Inserting or reordering entries therefore changes those numbers.
 */
package com.melrotro.viper.activity

enum class RequestCode {
    APP_SETTINGS,
    CAMERA,
    CARRIER,
    CHOOSE_DEVICE,
    GALLERY,
    GET_FILE,
    DAYS,
    EDIT_ADDRESS,
    POWER_SPORT_ICON,
    LOCATION,
    LOCK,
    RADIUS,
    START,
    SPEED,
    SPEED_ALERT,
    SET_SCHEDULE,
    SETTINGS,
    SMART_KEY,
    SOUND,
    TEMPERATURE,
    TURN_BLUETOOTH_ON,
    UNLOCK,
    VEHICLE_SETTINGS,
    LINK_VEHICLES,
    CONNECT_DS4_VIPER_CONNECT,
    ACCOUNT_SETTINGS
}
