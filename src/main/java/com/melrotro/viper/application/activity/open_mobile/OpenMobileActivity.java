/*
 * A wearable screen that asks the companion to open the phone app. Tapping the button starts a
 * spinning ring and sends a message path. A local broadcast received while the screen is in the
 * foreground marks success and stops the spin. Data items on a known path carry login and vehicle
 * state; when the user is logged in, they are saved and the screen moves to home.
 */
package com.melrotro.viper.application.activity.open_mobile;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.AbstractActivity;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.util.ChooseBackground;

import timber.log.Timber;

public class OpenMobileActivity extends AbstractActivity {

    private View screen;
    private ImageView openButtonAnimation;
    private ImageButton openButton;
    private TextView openMobileTextView;
    /**
     * This is registered only between onResume and onPause, so a broadcast sent while the screen
     * is paused is missed.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openMobileTextView.setText(R.string.success);
            // Cancelling does no harm if the ten-second spin has already finished.
            openButtonAnimation.animate().cancel();
        }
    };
    private final View.OnClickListener onClickListener = view -> {
        openButtonAnimation.setAlpha(1f);
        // The ring rotates to 3600 degrees in ten seconds, which is ten full turns at one per
        // second. The end listener hides it and resets the rotation to 0, so the next tap starts
        // from the same point.
        openButtonAnimation.animate().setDuration(10000L)
                .rotation(3600f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        openButtonAnimation.setAlpha(0f);
                        openButtonAnimation.setRotation(0f);
                    }
                }).start();
        // The message is sent right after the spin starts, so the spin covers the wait until a
        // broadcast arrives or ten seconds pass.
        sendMessageToCompanion("/start-car-open-mobile");
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_mobile);
        screen = findViewById(R.id.mainContainer);
        screen.setBackgroundResource(ChooseBackground.getBackgroundImageBasedCurrentHour());
        openButton = findViewById(R.id.openMobileButton);
        openButton.setOnClickListener(onClickListener);
        openButtonAnimation = findViewById(R.id.openMobileButtonBackground);
        openMobileTextView = findViewById(R.id.openMobileStatus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.norlera.android.viper.intent.action.APP_OPENED"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        Timber.i("onDataChanged");
        for (DataEvent dataEvent : dataEventBuffer) {
            // Only changed items are handled; deletions and items on other paths are skipped.
            if (dataEvent.getType() == DataEvent.TYPE_CHANGED) {
                DataItem item = dataEvent.getDataItem();
                if ("/viper-send-data-item".equals(item.getUri().getPath())) {
                    configureSendDataItem(item);
                }
            }
        }
    }

    private void configureSendDataItem(DataItem item) {
        DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
        // Missing keys read as false for the booleans and null for the name, so an item without
        // the login flag does nothing.
        boolean userLoggedIn = dataMap.getBoolean("/extra-is-user-logged-in");
        String currentVehicleName = dataMap.getString("/extra-current-vehicle-name");
        boolean isPowerSport = dataMap.getBoolean("/extra-is-current-vehicle-power-sport");
        if (userLoggedIn) {
            // The values are stored before navigating so the next screen can read them;
            // isPowerSport is also passed to gotoActivity.
            sharedPreferences.saveCurrentVehicleName(currentVehicleName);
            sharedPreferences.saveIsCurrentVehiclePowerSport(isPowerSport);
            gotoActivity(HomeActivity.class, isPowerSport);
        }
    }
}
