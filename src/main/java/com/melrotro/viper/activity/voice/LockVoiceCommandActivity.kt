/*
 * Sets the inherited command and displayText to the LOCK vehicle command and its label, then calls
 * executeCommand directly from onCreate.
 */
package com.melrotro.viper.activity.voice

import android.os.Bundle
import com.melrotro.viper.R
import com.melrotro.viper.manager.command.VehicleCommand

class LockVoiceCommandActivity: AbstractVoiceCommandActivity() {
	//region Lifecycle
	//================================================================================
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		command = VehicleCommand.LOCK
		displayText = getString(R.string.voice_command_lock)

		// Both fields are assigned before this call, so it runs with this activity's command and
		// label set.
		executeCommand()
	}
	//================================================================================
	//endregion
}
