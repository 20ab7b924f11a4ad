package com.melrotro.viper.utils.provider.string

import android.content.Context

import com.melrotro.viper.utils.measurement.speed.Speed
import com.melrotro.viper.utils.measurement.speed.SpeedUnit
import com.melrotro.viper.utils.measurement.speed.getAbbreviationStringId
import com.melrotro.viper.utils.measurement.speed.toSpeed

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringProvider @Inject constructor(val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    fun coltStringToDisplayableFormat(coltString: String, displayUnit: SpeedUnit) = formatSpeedForDisplay(coltString.toSpeed(), displayUnit)

    private fun formatSpeedForDisplay(speed: Speed, displayUnit: SpeedUnit) =
        formatSpeedForDisplay(speed.getSpeed(displayUnit).toInt(), getString(displayUnit.getAbbreviationStringId()))

    /**
     * Formats displayable speed in the following format "[convertedSpeed] [convertedUnit]"
     *
     * @param displayableSpeed The calculated value for display.
     * @param unitLabel The abbreviation of the display unit.
     * @return The displayable speed.
     */
    private fun formatSpeedForDisplay(displayableSpeed: Int, unitLabel: String) =
        String.format(Locale.getDefault(), SPEED_FORMAT, displayableSpeed, unitLabel)

    companion object {
        private const val SPEED_FORMAT = "%d %s"
    }
}
