/*
 * Maps alert kinds to the numeric codes the backend sends, a title string resource and the action
 * text carried by push notifications, and resolves either form back to a constant. Both lookups
 * scan values() in declaration order, take the first match and fall back to UNKNOWN.
 * getIconForAlertType picks a feed icon for a few of the types.
 */
package com.melrotro.viper.notification.model

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.text.TextUtils
import com.melrotro.viper.R
import java.util.NoSuchElementException

/**
 * Several constants share values. The three EIPS levels share one title, the enter and exit
 * constants for each smart fence share action text, and -1 marks types with no backend code.
 */
enum class AlertType(val backendCode: Int, @StringRes val alertTitleStringRes: Int, val pushNotificationAction: String) {
    TILT(3, R.string.alert_title_tilt, "tilt alert"),
    POWER_SPORT_IS_ASLEEP(15, R.string.alert_title_power_sport_entering_sleep_mode, ""),
    IGNITION_ON(20, R.string.alert_title_ignition_on, ""),
    IGNITION_OFF(30, R.string.alert_title_ignition_off, ""),
    SPEED(51, R.string.alert_title_speed, "speed alert"),
    BATTERY(60, R.string.alert_title_battery, "battery alert"),
    TAMPER(61, R.string.alert_title_tamper, "tamper alert"),
    ENTER_RESTRICTED_AREA(80, R.string.alert_title_enter_restricted, ""),
    ENTER_SMART_FENCE_B(83, R.string.alert_title_enter_smart_fence_b, "smartfence b"),
    ENTER_SMART_FENCE_A(84, R.string.alert_title_enter_smart_fence_a, "smartfence a"),
    LOCAL_OVERRIDE_ACTIVATED(87, R.string.alert_title_local_override_activated, ""),
    POWER_SPORT_STARTER_DISABLE_ACTIVATED(88, R.string.alert_title_power_sport_starter_disable_activated, ""),
    POWER_SPORT_STARTER_DISABLE_CANCELED(89, R.string.alert_title_power_sport_starter_disable_canceled, ""),
    EXITED_RESTRICTED_AREA(90, R.string.alert_title_exit_restricted, ""),
    LOCK_DOWN(92, R.string.alert_title_lock_down, "lockdown alert"),
    EXITED_SMART_FENCE_B(93, R.string.alert_title_exit_smart_fence_b, "smartfence b"),
    EXITED_SMART_FENCE_A(94, R.string.alert_title_exit_smart_fence_a, "smartfence a"),
    TOW_TRIGGERED(103, R.string.alert_title_tow_triggered, "tow alert"),
    TOW_STOPPED(104, R.string.alert_title_tow_stopped, "tow stopped"),
    POWER_SPORT_IS_AWAKE(105, R.string.alert_title_power_sport_is_awake, ""),
    COMMAND_NOT_EXECUTED(200, R.string.alert_title_action_failed, "execution failure"),
    ALARM(201, R.string.alert_title_alarm, "alarm alert"),
    DIAGNOSTICS(202, R.string.alert_title_diagnostics, "dtc alert"),
    EIPS_LEVEL_1(203, R.string.alert_title_unattended, "eips level 1 alert"),
    EIPS_LEVEL_2(204, R.string.alert_title_unattended, "eips level 2 alert"),
    EIPS_LEVEL_3(205, R.string.alert_title_unattended, "eips level 3 alert"),
    COMMAND_TIMEOUT(210, R.string.alert_title_command_timeout, ""),
    BUSY_PROCESSING(211, R.string.alert_title_lmu710_busy_processing_a_command, ""),
    D2D_DID_NOT_ACKNOWLEDGE(212, R.string.alert_title_d2d_controller_did_not_acknowledge, ""),
    /**
     * These carry -1, so fromBackendCode never returns them; only their push action can select
     * them.
     */
    GRACE_PERIOD(-1, R.string.alert_title_unknown, "graceperiod"),
    SMART_SCHEDULE(-1, R.string.alert_title_unknown, "smartschedule"),
    /**
     * Many constants share this empty action text, but fromPushNotificationAction never matches it
     * because empty input returns UNKNOWN early.
     */
    UNKNOWN(-1, R.string.alert_title_unknown, "");

    @DrawableRes
    fun getIconForAlertType(): Int {
        // Types not listed here yield -1 rather than a drawable id.
        return when (this) {
            AlertType.SPEED -> {
                R.drawable.ic_feed_speed
            }
            AlertType.ENTER_SMART_FENCE_A, AlertType.ENTER_SMART_FENCE_B, AlertType.ENTER_RESTRICTED_AREA -> {
                R.drawable.ic_feed_circle
            }
            AlertType.LOCK_DOWN -> {
                R.drawable.ic_feed_car
            }
            AlertType.EXITED_SMART_FENCE_A, AlertType.EXITED_SMART_FENCE_B, AlertType.EXITED_RESTRICTED_AREA -> {
                R.drawable.ic_feed_circle_empty
            }
            AlertType.ALARM -> {
                R.drawable.ic_feed_sound
            }
            else -> {
                -1
            }
        }
    }

    companion object {

        fun fromBackendCode(code: Int): AlertType {
            // Negative codes go straight to UNKNOWN, so the -1 entries are never matched. For
            // example, 84 scans to ENTER_SMART_FENCE_A, while 999 finds nothing and the caught
            // exception yields UNKNOWN.
            if (code < 0) return UNKNOWN
            return try {
                AlertType.values().first { alert -> alert.backendCode == code }
            } catch (ex: NoSuchElementException) {
                UNKNOWN
            }

        }

        fun fromPushNotificationAction(action: String?): AlertType {
            if (action == null || TextUtils.isEmpty(action)) return UNKNOWN
            return try {
                // The incoming action is lower-cased and compared exactly. So "SmartFence A"
                // matches ENTER_SMART_FENCE_A, the first of the two constants with that text, and
                // the exit constants are never returned here.
                AlertType.values().first { alert -> alert.pushNotificationAction == action.toLowerCase() }
            } catch (ex: NoSuchElementException) {
                UNKNOWN
            }

        }
    }

}
