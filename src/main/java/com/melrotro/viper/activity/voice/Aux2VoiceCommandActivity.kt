/*
 * Sets the inherited command and displayText to the AUX2 vehicle command and its label, then calls
 * executeCommand directly from onCreate.
 */
package com.melrotro.viper.activity.voice

import android.os.Bundle
import com.melrotro.viper.R
import com.melrotro.viper.manager.command.VehicleCommand

class Aux2VoiceCommandActivity: AbstractVoiceCommandActivity() {
	//region Lifecycle
	//================================================================================
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		command = VehicleCommand.AUX2
		displayText = getString(R.string.voice_command_aux_2)

		// Both fields are assigned before this call, so it runs with this activity's command and
		// label set.
		executeCommand()
	}
	//================================================================================
	//endregion
}
