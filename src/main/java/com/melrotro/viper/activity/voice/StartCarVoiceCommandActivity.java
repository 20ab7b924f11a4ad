/*
 * Runs the vehicle start command as soon as the voice activity is created, labelled "Start".
 */
package com.melrotro.viper.activity.voice;

import android.os.Bundle;

import com.melrotro.viper.manager.command.VehicleCommand;

/**
 * Voice activity that immediately runs start car command
 */
public class StartCarVoiceCommandActivity extends AbstractVoiceCommandActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields are set before executeCommand, so the command runs with this value and
        // label.
        command = VehicleCommand.START;
        displayText = "Start";

        executeCommand();
    }
}
