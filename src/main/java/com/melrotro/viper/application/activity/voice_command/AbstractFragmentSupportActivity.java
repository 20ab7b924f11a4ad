/*
 * Base screen for the voice-command entry points: on creation it sets a layout, gives its
 * container a background chosen by the current hour, then places the fragment that the subclass
 * returns from getMainFragment into the fragment slot. Subclasses supply only that fragment.
 */
package com.melrotro.viper.application.activity.voice_command;

import android.os.Bundle;
import android.view.View;

import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.activity.AbstractFragment;
import com.melrotro.viper.application.activity.home.ProgressButtonPostCreate;
import com.melrotro.viper.application.util.ChooseBackground;
import com.melrotro.viper.widget.ProgressButton;

abstract public class AbstractFragmentSupportActivity extends AbstractActivity implements ProgressButtonPostCreate {

    private View screen;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_support_inject_fragment_layout);

        screen = findViewById(R.id.main_container);
        // The background is picked once at creation and does not change while the screen stays
        // open.
        screen.setBackgroundResource(ChooseBackground.getBackgroundImageBasedCurrentHour());

        initFragment();
    }

    private void initFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.support_inject_fragment_layout_main_fragment, getMainFragment())
                .addToBackStack(null)
                .commit();
    }

    abstract protected AbstractFragment getMainFragment();

    @Override public void onPostCreate(ProgressButton button) {}
}
