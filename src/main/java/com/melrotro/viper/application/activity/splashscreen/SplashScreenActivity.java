/*
 * A splash screen with the hour-based background. Each time it comes to the foreground, it sends
 * two message paths to the companion: a login check and a check for the auxiliary buttons.
 */
package com.melrotro.viper.application.activity.splashscreen;

import android.os.Bundle;
import android.view.View;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.util.ChooseBackground;

public class SplashScreenActivity extends AbstractActivity {

    private View screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        screen = findViewById(R.id.main_container);
        screen.setBackgroundResource(ChooseBackground.getBackgroundImageBasedCurrentHour());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These are sent in onResume rather than onCreate, so both checks repeat whenever the
        // screen returns to the foreground.
        checkIfUserLoggedIn();
        sendMessageToCompanion("/viper-check-enable-aux-buttons");
    }

    private void checkIfUserLoggedIn() {
        sendMessageToCompanion("/viper-check-if_user-logged-in");
    }
}
