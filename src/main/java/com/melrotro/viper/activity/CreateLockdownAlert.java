/*
 * Shows a fixed lockdown-alert layout and closes itself when onDoneClick, wired from the layout,
 * is called.
 */
package com.melrotro.viper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.melrotro.viper.R;

import roboguice.activity.RoboActivity;
import roboguice.inject.InjectView;

public class CreateLockdownAlert extends RoboActivity {

    @InjectView(R.id.done_iv)
    private ImageView doneIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_lockdown_alert);
    }

    public void onDoneClick(View v) {
        finish();
    }
}
