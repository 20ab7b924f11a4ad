/*
 * Hosts the motor club screen for the current vehicle. It places a MotorClubFragment, carrying the
 * vehicle's device id, in the content frame. It also offers actions that open registration and
 * dial roadside or emergency numbers. The three phone numbers are string resources bound onto
 * fields. A result from the device chooser sets swapOutFragment, and the next onResume rebuilds
 * the fragment with the device id read at that moment.
 */
package com.melrotro.viper.activity.motorclub;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.activity.viper.ViperActivity;
import com.melrotro.viper.navigation.Henson;

public class MotorClubViperActivity extends ViperActivity {

    @BindString(R.string.roadside_assistance_telephone_number_default)
    String roadsideAssistanceTelephoneNumberDefault;

    @BindString(R.string.roadside_assistance_telephone_number_registered)
    String roadsideAssistanceTelephoneNumberRegistered;

    @BindString(R.string.emergency_telephone_number)
    String emergencyTelephoneNumber;

    /**
     * Set only in onActivityResult for the device chooser, and reset to false by the next
     * onResume.
     */
    private boolean swapOutFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no vehicle the screen sets up nothing, not even the toolbar. Every action here
        // reads the vehicle's device id or status.
        if (vehicle == null) {
            return;
        }

        this.swapOutFragment = false;

        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            swapOutFragment();
        }

        setupToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (this.swapOutFragment) {
            // Clearing the flag before swapping means one chooser result leads to exactly one
            // replace.
            this.swapOutFragment = false;
            swapOutFragment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts, including a cancelled chooser. The request code is compared with
        // the enum constant's ordinal.
        if (requestCode == RequestCode.CHOOSE_DEVICE.ordinal()) {
            this.swapOutFragment = true;
        }
    }

    private void swapOutFragment() {
        MotorClubFragment motorClubFragment = new MotorClubFragment();
        Bundle motorClubFragmentBundle = new Bundle();
        // The fragment receives the device id under the same key that onRegisterMotorClubClick
        // puts on its intent.
        motorClubFragmentBundle.putString("device_id_extra", vehicle.getDeviceId());
        motorClubFragment.setArguments(motorClubFragmentBundle);
        // replace removes whatever fragment is in content_frame, so repeated swaps never stack
        // fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, motorClubFragment).commit();
    }

    public void onRegisterMotorClubClick(View view) {
        Intent intent = Henson.with(this).gotoMotorClubRegisterActivity().build();
        intent.putExtra("device_id_extra", vehicle.getDeviceId());
        startActivity(intent);
    }

    public void callRoadsideAssistance() {
        // Only the exact status string "5" dials the registered number directly. Any other status
        // shows the charge warning first.
        if (vehicle.getMotorClubStatus().equals("5")) {
            callTelephoneNumber(roadsideAssistanceTelephoneNumberRegistered);
        } else {
            showDialogExplainingCharges();
        }
    }

    private void callTelephoneNumber(String telephoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. For
        // example, a number 12345 becomes the URI tel:12345.
        intent.setData(Uri.parse(String.format("tel:%s", telephoneNumber)));
        startActivity(intent);
    }

    private void showDialogExplainingCharges() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(R.string.motor_club_call_charge_warning)
                .setPositiveButton(R.string.motor_club_call, (dialog, which) -> {
                    // Confirming dials the default roadside number, not the registered one.
                    callTelephoneNumber(roadsideAssistanceTelephoneNumberDefault);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.motor_club_no_thanks, (dialog, id) -> {
                    dialog.dismiss();
                })
                .show();
    }

    public void onEmergencyCallClick(View view) {
        callTelephoneNumber(emergencyTelephoneNumber);
    }
}
