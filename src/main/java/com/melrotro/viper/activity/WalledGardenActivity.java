/*
 * Welcomes a user who is logged in but has no registered device. It offers adding a vehicle over
 * Bluetooth, finding a dealer, the demo, roadside help or logout. onCreate takes the names and
 * credentials from the logged-in user and the saved credentials, or from intent extras when nobody
 * is logged in. The refresh button spins while MakeLoginCall retries the login with those
 * credentials. The handler receives the result, opens the dashboard when the message code is 1,
 * and stops the spin for any message.
 */
package com.melrotro.viper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.asynctask.MakeLoginCall;
import com.melrotro.viper.bluetooth.AddBluetoothDeviceListActivity;
import com.melrotro.viper.model.object.User;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.utils.ConnectivityUtils;

import roboguice.inject.InjectView;

/**
 * Allows logged in but not registered user to register their device
 */
public class WalledGardenActivity extends AbstractRoboActivity {
    public static final String FIRST_NAME_EXTRA = "first_name_extra";
    public static final String LAST_NAME_EXTRA = "last_name_extra";
    public static final String USER_NAME_EXTRA = "user_name_extra";
    public static final String PASSWORD_EXTRA = "password_extra";
    private static final float ROTATE_FROM = 0.0f;
    /**
     * 3600 degrees; with the 5000 ms duration this is two turns per second, repeated until the
     * handler clears the animation.
     */
    private static final float ROTATE_TO = 10.0f * 360.0f;//10 turns

    private String firstName = "";
    private String lastName = "";
    private String userName = "";
    private String password = "";

    @InjectView(R.id.refresh_btn)
    private ImageButton refreshButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_registration_complete);

        User user = UserStore.getInstance().getLoggedInUser();
        if (user != null) {
            // Mode 0 is a private preferences file; a missing username or password reads as an
            // empty string.
            SharedPreferences sharedPrefs = getSharedPreferences("credentials", 0);
            firstName = user.getFirstName();
            lastName = user.getLastName();
            userName = sharedPrefs.getString("username", "");
            password = sharedPrefs.getString("pwd", "");
        } else {
            try {
                // Absent extras leave these fields null rather than empty.
                firstName = getIntent().getStringExtra(FIRST_NAME_EXTRA);
                lastName = getIntent().getStringExtra(LAST_NAME_EXTRA);
                userName = getIntent().getStringExtra(USER_NAME_EXTRA);
                password = getIntent().getStringExtra(PASSWORD_EXTRA);
            } catch (Exception e) {
            }
        }

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check for connectivity
                if (ConnectivityUtils.isNetworkAvailable(WalledGardenActivity.this)) {
                    final RotateAnimation anim = new RotateAnimation(
                            ROTATE_FROM, ROTATE_TO,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                    );
                    anim.setInterpolator(new LinearInterpolator());
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setDuration(5000);
                    refreshButton.startAnimation(anim);
                    // The handler is passed so the login result comes back to this activity, where
                    // it stops the spinner.
                    MakeLoginCall makeLoginCall = new MakeLoginCall(WalledGardenActivity.this, handler, userName, password);
                    makeLoginCall.execute();
                } else {
                    //show dialog
                    ConnectivityUtils.showNoNetWorkConnectionDialog(WalledGardenActivity.this);
                }
            }
        });

        // Joins the welcome title, first name and last name with single spaces, so an empty last
        // name leaves a trailing space.
        StringBuffer stringBuffer = new StringBuffer(this.getResources().getString(R.string.welcome_title));
        stringBuffer.append(" ");
        stringBuffer.append(firstName);
        stringBuffer.append(" ");
        stringBuffer.append(lastName);
        TextView welcomeTv = (TextView) findViewById(R.id.welcome_user_tv);
        welcomeTv.setText(stringBuffer.toString());
    }

    public void onAddVehicleClick(View view) {
        Intent intent = new Intent(this, AddBluetoothDeviceListActivity.class);
        // Flags the Bluetooth device list as part of the registration flow.
        intent.putExtra("is_registration_flow_extra", true);
        startActivity(intent);
    }

    public void onFindDealerClick(View view) {
        // The dealer locator address comes from a string resource and opens in whatever app
        // handles ACTION_VIEW for it.
        String readStoreUrl = this.getResources().getString(R.string.find_a_dealer);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(readStoreUrl));
        startActivity(i);
    }

    public void onEnterDemoClick(View view) {
        Intent intent = new Intent(this, DemoActivity.class);
        startActivity(intent);
    }

    public void onRoadsieClick(View view) {
        Intent intent = new Intent(this, MotorClubActivity.class);
        startActivity(intent);
    }

    public void onLogoutClick(View view) {
        // Clears the password and session id but keeps the saved username; apply writes the
        // changes in the background.
        SharedPreferences sharedPrefs = getSharedPreferences("credentials", 0);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("pwd", "");
        editor.putString("sessionid", "");
        editor.apply();

        // With no logged-in user, a later visit here takes the intent-extra path in onCreate.
        UserStore.getInstance().setLoggedInUser(null);

        Intent intent = new Intent(this, StartupScreenActivity.class);
        startActivity(intent);

        // Finished so that back from the startup screen does not return to this logged-out screen.
        finish();
    }

    /**
     * Login succeeded, go to the dashboard
     */
    private void completeLogin() {
        // This activity is not finished, so back from the dashboard comes here.
        Intent intent = new Intent(this, DashboardActivity.class);
        startActivity(intent);
    }

    /**
     * Created along with the activity on the main thread, so its callback runs there and can touch
     * the refresh button; only what 1 counts as success.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    completeLogin();
                    break;
            }

            //stop spinning when done
            refreshButton.setAnimation(null);

            return true;
        }
    });

}
