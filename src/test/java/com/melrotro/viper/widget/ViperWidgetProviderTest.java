package com.melrotro.viper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.login.LoginActivity;
import com.melrotro.viper.manager.command.VehicleCommand;
import com.melrotro.viper.service.CommandService;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 23: a button of the home-screen widget sends its command through CommandService, and the
 * widget hears the command run and succeed.
 */
@RunWith(RobolectricTestRunner.class)
public class ViperWidgetProviderTest {

    @Test
    public void theLockButtonSendsLockAndTheWidgetHearsTheResult() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginUsernameEditText)).setText("dana@example.com");
        ((EditText) login.findViewById(R.id.loginPasswordEditText)).setText("Viper-2019");
        login.findViewById(R.id.loginButton).performClick();
        waitUntil(login::isFinishing);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(ViperWidgetProvider.class, R.layout.widget);
        // What the widget's lock button delivers when tapped.
        new ViperWidgetProvider().onReceive(app, new Intent(app, ViperWidgetProvider.class)
                .setAction("com.norlera.android.viper.intent.action.SEND_LOCK_COMMAND"));

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CommandService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(CommandService.class, service).create().startCommand(0, 1);
        waitUntil(() -> widgetActions(app).contains("com.norlera.android.viper.intent.action.COMMAND_SENT_SUCCESS"));

        List<Intent> toWidget = shadowOf(app).getBroadcastIntents();
        assertEquals("com.norlera.android.viper.intent.action.COMMAND_EXECUTING", toWidget.get(0).getAction());
        assertEquals(VehicleCommand.LOCK, toWidget.get(0).getSerializableExtra("com.norlera.android.viper.intent.extra.VEHICLE_COMMAND"));
        assertEquals(ViperWidgetProvider.class.getName(), toWidget.get(0).getComponent().getClassName());
    }

    private static List<String> widgetActions(Application app) {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    private static void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
