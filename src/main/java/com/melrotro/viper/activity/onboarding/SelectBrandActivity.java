/*
 * Shows nothing itself: on creation it opens DashboardActivity as the root of a fresh task and
 * finishes.
 */
package com.melrotro.viper.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.navigation.Henson;

/**
 * Immediately starts the DashboardActivity and kills itself afterwards.
 *
 */
public class SelectBrandActivity extends AbstractSmartstartActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme_NoDisplay has to be set before super.onCreate, and the activity must finish before
        // onResume, which the finish call inside onCreate satisfies.
        setTheme(android.R.style.Theme_NoDisplay);

        super.onCreate(savedInstanceState);
        navigateToNextScreen();
    }

    private void navigateToNextScreen() {
        Intent intent = Henson.with(this)
                .gotoDashboardActivity()
                .build();
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Back
        // does not return here or to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.empty_activity;
    }
}
