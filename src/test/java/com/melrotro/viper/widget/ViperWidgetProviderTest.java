/*
 * Drives the home-screen widget end to end under Robolectric: a widget id is bound to
 * ViperWidgetProvider, an update broadcast makes the provider draw it, and the test reads the
 * drawn views back from the shadow AppWidgetManager. The unlock test logs in through the
 * AppTestSupport rule, clicks the widget's unlock button, runs by hand the CommandService start
 * that the click queued, and waits for the completed-rings drawable. It then opens the vehicle
 * status screen and checks that the doors read as unlocked. The logged-out test checks that the
 * widget offers only the login prompt.
 */
package com.melrotro.viper.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.VehicleStatusActivity;
import com.melrotro.viper.service.CommandService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-screen widget's unlock button sends UNLOCK through CommandService to the cloud, and the
 * widget shows that it went through.
 */
@RunWith(RobolectricTestRunner.class)
public class ViperWidgetProviderTest {

    /**
     * The id that placeWidget binds and lists in the update broadcast; the widget's views are
     * looked up in the shadow manager by it.
     */
    private static final int WIDGET_ID = 7;

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theUnlockButtonUnlocksTheVehicleAndShowsTheResult() {
        // Logging in before the widget is placed makes the provider draw the vehicle name and
        // buttons; without it the widget shows the login prompt, as the second test checks.
        app.logIn();
        Activity home = app.launch();
        Application context = RuntimeEnvironment.getApplication();
        View widget = placeWidget();
        assertEquals("Blue Sedan", ((TextView) widget.findViewById(R.id.widget_vehicle_name)).getText().toString());

        app.click(widget.findViewById(R.id.widget_unlock_button));
        // Other services may have been started first, so started intents are taken off the queue
        // until the CommandService one turns up; an empty queue gives null here and the loop fails
        // with a NullPointerException.
        Intent service;
        do {
            service = shadowOf(context).getNextStartedService();
        } while (!CommandService.class.getName().equals(service.getComponent().getClassName()));
        // Robolectric does not run a started service by itself, so the test builds CommandService
        // from the captured intent and delivers it with start id 1.
        Robolectric.buildService(CommandService.class, service).create().startCommand(0, 1);
        ImageView circle = widget.findViewById(R.id.widget_circle_unlock);
        // The rings drawable switching to the completed one is the widget's sign that the command
        // went through; waitFor polls until it has.
        app.waitFor(() -> shadowOf(circle.getDrawable()).getCreatedFromResId() == R.drawable.img_rings_complete_large);
        assertEquals(R.drawable.ic_check_smartstart_large,
                shadowOf(((ImageView) widget.findViewById(R.id.widget_icon_unlock)).getDrawable()).getCreatedFromResId());

        // The cloud has the vehicle unlocked.
        app.click(home.findViewById(R.id.toolbar_vehicle_name));
        // Activities are taken from app.next() until one is a VehicleStatusActivity, skipping any
        // others started on the way.
        Activity status;
        do {
            status = app.next();
        } while (!(status instanceof VehicleStatusActivity));
        TextView doors = status.findViewById(R.id.doors_text);
        app.click(status.findViewById(R.id.get_status_btn));
        // The wait needs text after the "Doors: " prefix, so a bare prefix shown before the status
        // reply arrives is not taken as the answer.
        app.waitFor(() -> doors.getText().toString().startsWith("Doors: ") && !doors.getText().toString().equals("Doors: "));
        assertEquals(status.getString(R.string.status_doors_unlocked), doors.getText().toString());
    }

    @Test
    public void beforeTheUserLogsInTheWidgetOffersTheLogin() {
        app.launch();
        View widget = placeWidget();
        TextView message = widget.findViewById(R.id.widget_message_text_view);
        assertEquals(widget.getContext().getString(R.string.widget_tap_to_login), message.getText().toString());
        // Logged out, the whole button row is GONE, so the login message is the only thing
        // offered.
        assertEquals(View.GONE, widget.findViewById(R.id.widget_buttons).getVisibility());
    }

    /** The home screen places the widget and asks the app for its views. */
    private View placeWidget() {
        Application context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName provider = new ComponentName(context, ViperWidgetProvider.class);
        // Plays the launcher placing the widget: WIDGET_ID is bound to ViperWidgetProvider in the
        // shadow manager.
        shadowOf(manager).bindAppWidgetId(WIDGET_ID, provider);
        // The explicit component delivers the update only to ViperWidgetProvider, listing
        // WIDGET_ID, so its update handling pushes views for that one id.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{WIDGET_ID}));
        // The views exist only after the provider has handled the broadcast, so waitFor polls
        // until the shadow manager holds them.
        app.waitFor(() -> shadowOf(manager).getViewFor(WIDGET_ID) != null);
        return shadowOf(manager).getViewFor(WIDGET_ID);
    }
}
