/*
 * Sets the inherited command and displayText to the UNLOCK vehicle command and its label, then
 * calls executeCommand directly from onCreate.
 */
package com.melrotro.viper.activity.voice

import android.os.Bundle
import com.melrotro.viper.R
import com.melrotro.viper.manager.command.VehicleCommand

class UnlockVoiceCommandActivity: AbstractVoiceCommandActivity() {
	//region Lifecycle
	//================================================================================
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		command = VehicleCommand.UNLOCK
		displayText = getString(R.string.voice_command_unlock)

		// Both fields are assigned before this call, so it runs with this activity's command and
		// label set.
		executeCommand()
	}
	//================================================================================
	//endregion
}
