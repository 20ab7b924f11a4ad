/*
 * Opens roadside assistance from the dashboard drawer after the default login and checks
 * registration and the two call buttons. Registration is checked first in the cloud's stored
 * device record, then on the club screen after the account page refreshes the vehicles and the
 * club screen goes through stop and start. Buttons without ids are found by their shown text
 * through button() and find(), a depth-first search of the view tree.
 */
package com.melrotro.viper.activity.motorclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.vehicle.Cloud;
import com.melrotro.viper.screen.myaccount.MyAccountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Roadside assistance from the dashboard's drawer: the vehicle's motor-club status, registration
 * (the cloud keeps it), and the calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MotorClubTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void registrationMakesTheVehiclePendingInTheCloud() {
        MotorClubViperActivity club = openRoadsideAssistance();
        app.click(button(club, R.string.motor_club_register));
        MotorClubRegisterActivity register = app.next(MotorClubRegisterActivity.class);
        // The register form opens already filled with the vehicle's VIN and model.
        assertEquals("1HGCR2F3XHA000101", text(register, R.id.vehicle_settings_activity_vehicle_vin_edit_text));
        assertEquals("Accord", text(register, R.id.vehicle_settings_activity_model_edit_text));
        app.click(register.findViewById(R.id.create_btn));
        assertTrue(register.isFinishing());
        // Registration is saved in the background, so the test waits until the cloud's record for
        // this account's device holds motorClubStatus "2".
        app.waitFor(() -> "2".equals(Cloud.device("dana@example.com", "Viper-2019", "300101").get("motorClubStatus")));

        // My account's refresh takes the vehicles from the cloud; the club screen shows them when it returns.
        app.click(club.findViewById(R.id.view_home_drawer_footer_account_textview));
        MyAccountActivity account = app.next(MyAccountActivity.class);
        // The refresh button is disabled while the account's vehicles load and is enabled again
        // when they are done.
        app.click(account.findViewById(R.id.my_account_refresh_button));
        app.waitFor(() -> account.findViewById(R.id.my_account_refresh_button).isEnabled());
        // Going through stop and start, not just pause and resume, is what runs the screen's
        // reload on start.
        app.controller(club).pause().stop().start().resume();
        // The screen reloads the vehicle on its start; the old status stays shown until that ends.
        app.waitFor(() -> club.findViewById(R.id.status) != null
                && club.getString(R.string.motor_club_status_pending).equals(text(club, R.id.status)));
    }

    @Test
    public void aCallWarnsOfItsChargeFirstAndAnEmergencyCallDoesNot() {
        MotorClubViperActivity club = openRoadsideAssistance();
        app.click(club.findViewById(R.id.call_roadside_assistance_button));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // The roadside call shows a warning first; no dial intent exists until its positive button
        // is pressed.
        assertNull(AppTestSupport.nextStarted(Intent.ACTION_DIAL));
        app.click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:" + club.getString(R.string.roadside_assistance_telephone_number_default), AppTestSupport.nextStarted(Intent.ACTION_DIAL).getDataString());

        // The emergency button dials at once, with no dialog to confirm.
        app.click(button(club, R.string.motor_club_emergency_call));
        assertEquals("tel:" + club.getString(R.string.emergency_telephone_number), AppTestSupport.nextStarted(Intent.ACTION_DIAL).getDataString());
    }

    private MotorClubViperActivity openRoadsideAssistance() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_motorclub));
        MotorClubViperActivity club = app.next(MotorClubViperActivity.class);
        // The status view exists only once the status page has been built, so the wait ends as
        // soon as it can be found.
        app.waitFor(() -> club.findViewById(R.id.status) != null);
        return club;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown button with this text (the status pages' buttons have no id). */
    private static View button(Activity activity, int textId) {
        // The search starts at the decor view, and a missing button fails with every text on the
        // screen, which shows what was there.
        View found = find(activity.getWindow().getDecorView(), activity.getString(textId));
        if (found == null) {
            throw new AssertionError("no button " + activity.getString(textId) + " in\n" + AppTestSupport.texts(activity));
        }
        return found;
    }

    private static View find(View view, String text) {
        // isShown skips views on hidden pages, and contentEquals compares the String with the
        // CharSequence text; the first match in depth order wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition checks for a ViewGroup on each pass, so a plain view ends the loop at
        // once and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
