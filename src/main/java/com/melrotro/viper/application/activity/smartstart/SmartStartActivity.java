/*
 * Shows the smart-start screen opened from the start-car wearable page, with its container painted
 * with the background for the current hour.
 */
package com.melrotro.viper.application.activity.smartstart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.util.ChooseBackground;

public class SmartStartActivity extends AbstractActivity {

    private View screen;
    private TextView textViewResultCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartstart);
        screen = findViewById(R.id.main_container);
        // The background is chosen once at creation, so it does not change if the hour rolls over
        // while the screen stays open.
        screen.setBackgroundResource(ChooseBackground.getBackgroundImageBasedCurrentHour());
        textViewResultCommand = screen.findViewById(R.id.activity_start_textview_command);
    }
}
