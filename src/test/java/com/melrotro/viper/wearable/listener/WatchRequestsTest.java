/*
 * Runs the watch screens in the same Robolectric process as the phone app. The watch splash screen
 * leads to the home screen when the phone is logged in, or to a screen asking to open the phone
 * app when it is not. A start pressed on the watch is judged twice: by the result icon the watch
 * shows, and by the device record read from the cloud server over HTTP. That record's sequence
 * must rise on success and stay the same on failure.
 */
package com.melrotro.viper.wearable.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.activity.open_mobile.OpenMobileActivity;
import com.melrotro.viper.application.activity.splashscreen.SplashScreenActivity;
import com.melrotro.viper.service.CommandService;
import com.melrotro.viper.stub.CloudServer;
import com.melrotro.viper.stub.CloudServer.Json;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The watch app runs beside the phone app on the wearable
 * channel; its requests reach MobileStartCarListenerService, which answers the login state and
 * sends the commands through CommandService to the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchRequestsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void aStartPressedOnTheWatchRunsThroughTheCloudAndTheWatchShowsTheResult() throws IOException {
        app.logIn();
        app.launch();       // the dashboard selects the vehicle
        // The watch splash screen, not the phone's class of the same name.
        app.start(SplashScreenActivity.class, new Intent());
        Activity home = app.next();
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals("Blue Sedan", ((TextView) home.findViewById(R.id.action_bar_textview_car_name)).getText().toString());
        // The phone answers the aux request with 3 (no aux button on this vehicle): the four fixed pages.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.activity_start_view_pager)).getAdapter().getCount());

        // The device's sequence before the press, kept to compare with afterwards.
        long sequence = Json.num(cloudDevice("300101"), "sequence");
        assertEquals(R.drawable.ic_checked, pressStart(home));
        Map<String, Object> device = cloudDevice("300101");
        // A higher sequence and a Remote start description show that the command reached the
        // server.
        assertTrue(Json.num(device, "sequence") > sequence);
        assertEquals("Remote start", Json.str(device, "lastActionDesc"));
    }

    @Test
    public void beforeTheDashboardHasChosenAVehicleTheWatchShowsTheFirstOneAndAStartFails() throws IOException {
        // No dashboard launch here, so the phone has not chosen a vehicle.
        app.logIn();
        app.start(SplashScreenActivity.class, new Intent());
        Activity home = app.next();
        assertEquals("Blue Sedan", ((TextView) home.findViewById(R.id.action_bar_textview_car_name)).getText().toString());

        long sequence = Json.num(cloudDevice("300101"), "sequence");
        // The watch shows failure, and the unchanged sequence shows that the server recorded no
        // command.
        assertEquals(R.drawable.ic_failed, pressStart(home));
        assertEquals(sequence, Json.num(cloudDevice("300101"), "sequence"));
    }

    @Test
    public void aLoggedOutPhoneSendsTheWatchToOpenTheAppOnThePhoneWhichATapThereOpens() {
        // Not logged in, so the watch is sent to the open-on-phone screen.
        app.start(SplashScreenActivity.class, new Intent());
        Activity openMobile = app.next();
        assertEquals(OpenMobileActivity.class, openMobile.getClass());

        app.click(openMobile.findViewById(R.id.openMobileButton));
        // The tap starts the phone app's splash screen, named in full because this class imports
        // the watch one.
        assertEquals(com.melrotro.viper.activity.SplashScreenActivity.class, app.next().getClass());
        assertEquals(openMobile.getString(R.string.success), ((TextView) openMobile.findViewById(R.id.openMobileStatus)).getText().toString());
    }

    /** Presses start on the watch, runs the CommandService the phone starts, and returns the icon the watch shows. */
    private int pressStart(Activity home) {
        ShadowChoreographer.setPaused(true);   // animation frames run as the loop below moves the clock
        View button = home.findViewById(R.id.fragment_smartstart_progress_button);
        app.click(button);
        // The press must have started the command service on the phone before any icon can appear.
        assertNotNull(app.startedService(CommandService.class));
        ImageView icon = button.findViewById(R.id.progress_button_imageview_icon);
        // Each poll moves the main looper clock by 50 ms, running animation frames and posted
        // work, until the button shows a result icon.
        app.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return icon.getDrawable() != null;
        });
        // The resource id the drawable was created from, which the tests compare with ic_checked
        // or ic_failed.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The vehicle as the cloud stand-in holds it, read with a session of the account's own. */
    private static Map<String, Object> cloudDevice(String deviceId) throws IOException {
        OkHttpClient client = new OkHttpClient();
        // The base URL comes from a system property and must end with a slash, since paths are
        // appended to it directly.
        String base = System.getProperty(CloudServer.URL_PROPERTY);
        Map<String, Object> login = call(client, new Request.Builder().url(base + "v1/auth/login").post(new FormBody.Builder()
                .add("username", AppTestSupport.USERNAME).add("password", AppTestSupport.PASSWORD).build()));
        // The login result holds authToken.accessToken, which is sent as a bearer token on the
        // device request.
        String token = Json.str(Json.object(login.get("authToken")), "accessToken");
        return call(client, new Request.Builder().url(base + "v1/devices/" + deviceId).header("Authorization", "Bearer " + token));
    }

    private static Map<String, Object> call(OkHttpClient client, Request.Builder request) throws IOException {
        try (Response response = client.newCall(request.build()).execute()) {
            // Both endpoints wrap their payload in results; try-with-resources closes the response
            // once its body is read.
            return Json.object(Json.object(Json.parse(response.body().string())).get("results"));
        }
    }
}
