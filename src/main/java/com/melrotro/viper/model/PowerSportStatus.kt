/*
 * Holds a power sport unit's last alert type and sleep flag. isAwake always reads as the inverse
 * of isAsleep. The starter counts as enabled only when alertType is
 * POWER_SPORT_STARTER_DISABLE_CANCELED.
 */
package com.melrotro.viper.model

import com.melrotro.viper.notification.model.AlertType
import java.util.Date

class PowerSportStatus(var alertType: AlertType?, var isAsleep: Boolean) {
    var isAwake: Boolean = false
        get() = !isAsleep
    val isStarterEnabled: Boolean
        get() = AlertType.POWER_SPORT_STARTER_DISABLE_CANCELED === alertType
    var isEnableStarterCommandPending = false
    var lastEnableStarterCommandTimestamp: Date? = null
}
