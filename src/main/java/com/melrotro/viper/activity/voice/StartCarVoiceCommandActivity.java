package com.melrotro.viper.activity.voice;

import android.os.Bundle;

/**
 * Voice activity that immediately runs start car command
 */
public class StartCarVoiceCommandActivity extends AbstractVoiceCommandActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        command = "remote";
        displayText = "Start";

        // Both fields are set first; the command runs as soon as the activity is created, with no
        // further input.
        executeCommand();
    }
}
