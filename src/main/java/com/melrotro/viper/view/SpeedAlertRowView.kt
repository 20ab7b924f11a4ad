/*
 * A speed alert row shows the stored limit in the user's speed unit. Taps on its toggle are passed
 * to an AlertClickListener rather than sending anything itself. Taps reach the listener only after
 * initialize has installed the click handler and setListener has supplied a listener.
 */
package com.melrotro.viper.view

import android.content.Context
import android.util.AttributeSet
import com.melrotro.viper.manager.SettingsManager
import com.melrotro.viper.model.`object`.alert.SpeedAlert
import com.melrotro.viper.utils.measurement.speed.Speed
import com.melrotro.viper.utils.measurement.speed.getAbbreviationStringId
import com.melrotro.viper.utils.measurement.speed.toSpeedUnit

class SpeedAlertRowView(context: Context, attributeSet: AttributeSet? = null) : AlertRowView(context, attributeSet) {
    private var listener: AlertClickListener? = null

    fun initialize(speedAlert: SpeedAlert, settings: SettingsManager) {
        // The toggle appears only when isEnabled is non-null; a null value leaves the row without
        // a toggle state.
        speedAlert.isEnabled?.let {
            showToggleButton()
            progressToggleButton.setState(it)
        }

        initializeText(speedAlert, settings)
        initializeToggle(speedAlert)
    }

    fun setListener(listener: AlertClickListener) {
        this.listener = listener
    }

    private fun initializeText(speedAlert: SpeedAlert, settings: SettingsManager) {
        // A maxSpeed of 0 means no limit has been set: there is no subtitle, and a toggle tap asks
        // for first setup instead.
        if (speedAlert.maxSpeed != 0) {
            // Set the initial string.
            val speedUnit = settings.speedUnit
            val speedAlertSpeedUnit = speedAlert.units.toSpeedUnit()

            val speed = Speed(speedAlert.maxSpeed, speedAlertSpeedUnit)
            // The stored value is shown as-is when the units match; otherwise it is converted and
            // rounded to a whole number.
            val maxSpeed = if (speedAlertSpeedUnit == speedUnit) {
                speedAlert.maxSpeed
            } else {
                Math.round(speed.getSpeed(speedUnit))
            }

            setAlertSubTitle("$maxSpeed ${resources.getString(speedUnit.getAbbreviationStringId())}")
        }
    }

    private fun initializeToggle(speedAlert: SpeedAlert) {
        progressToggleButton.setOnClickListener {
            if (speedAlert.maxSpeed == 0) {
                listener?.onFirstSetup()
            } else {
                // Passes the requested state, which is the opposite of the current checked state;
                // the listener decides whether to send it.
                listener?.onToggleStateChange(!progressToggleButton.isChecked)
            }
        }
    }
}
