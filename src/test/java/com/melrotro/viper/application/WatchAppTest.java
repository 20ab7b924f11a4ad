/*
 * Runs the watch app under WearApplication, with Phone standing in for the handset on the wearable
 * message and data channels. Before each test, Phone's record is cleared and a fresh Phone is
 * created. The test then goes from the splash screen to the home screen and taps the command
 * buttons. Phone records every message path and answers the login, aux and smart-start requests.
 * Each activity opened through start() is kept, so closeActivities can tear it down after the
 * test.
 */
package com.melrotro.viper.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.melrotro.viper.R;
import com.melrotro.viper.application.activity.home.HomeActivity;
import com.melrotro.viper.application.activity.splashscreen.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watch app, started from its launcher, with a phone on the other end of the wearable channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearApplication.class)
public class WatchAppTest {

    /**
     * The phone's end of the channel (the phone's MobileStartCarListenerService needs ViperApplication; it
     * runs with the watch screens in WatchRequestsTest), answering in the phone's formats: the login state [1, isPowerSport, name...] or [0], the aux data item, and
     * /command-success for a start request.
     */
    public static class Phone extends WearableListenerService {
        /**
         * Static, so the test can read what the service instance created in startPhone received.
         * It is cleared before each test.
         */
        static final List<String> received = new ArrayList<>();
        /**
         * Sent back unchanged as the login-check reply, so each test sets it before the splash
         * screen starts.
         */
        static byte[] loginState;

        @Override
        public void onMessageReceived(MessageEvent messageEvent) {
            String path = messageEvent.getPath();
            // Every path is recorded, including those Phone does not answer, such as the lock and
            // unlock requests the test checks for.
            received.add(path);
            if (path.equals("/viper-check-if_user-logged-in")) {
                send(path, loginState);
            } else if (path.equals("/viper-check-enable-aux-buttons")) {
                // The aux state is answered with a data item rather than a message, with 0 stored
                // under the enabled key.
                PutDataMapRequest request = PutDataMapRequest.create("/viper-send-enable-aux");
                request.getDataMap().putInt("/viper-is-current-vehicle-aux-enabled", 0);
                Wearable.getDataClient(this).putDataItem(request.asPutDataRequest());
            } else if (path.equals("/start-car-smart-start")) {
                // Only the smart-start request gets a success reply, a single byte 1.
                send("/command-success", new byte[]{1});
            }
        }

        private void send(String path, byte[] data) {
            // The reply goes to every connected node, because the sender of the request is not
            // looked at.
            Wearable.getNodeClient(this).getConnectedNodes().addOnSuccessListener(nodes -> {
                for (Node node : nodes) {
                    Wearable.getMessageClient(this).sendMessage(node.getId(), path, data);
                }
            });
        }
    }

    /**
     * Controllers in the order their activities were started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startPhone() {
        Phone.received.clear();
        // Created fresh for each test, after received has been emptied, so no path from an earlier
        // test remains.
        Robolectric.buildService(Phone.class).create();
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : started) {
            // Ends each activity's lifecycle so that nothing keeps running into the next test.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void showsThePhonesVehicleAndSendsCommandsToThePhone() {
        // A 1 for logged in, a 0 for the second field, then the vehicle name one byte per
        // character; the action bar is later expected to show that name.
        Phone.loginState = new byte[]{1, 0, 'M', 'u', 's', 't', 'a', 'n', 'g'};
        // The splash screen asks Phone for the login state; after the main looper runs, the home
        // screen it starts is read from the shadow.
        Intent next = nextScreen(start(SplashScreenActivity.class, new Intent()));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The intent the splash screen started is reused, so the home screen gets the extras the
        // splash screen put on it.
        HomeActivity home = start(HomeActivity.class, next);
        // Lets Phone's queued replies reach the home screen before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Mustang", ((TextView) home.findViewById(R.id.action_bar_textview_car_name)).getText().toString());
        assertEquals(5, ((ViewPager) home.findViewById(R.id.activity_start_view_pager)).getAdapter().getCount());

        // Animation frames run only as the test moves the clock: the result shows for 6 s, then the button resets.
        ShadowChoreographer.setPaused(true);
        View startButton = home.findViewById(R.id.fragment_smartstart_progress_button);
        startButton.performClick();
        home.findViewById(R.id.fragment_lock_unlock_progress_button_lock).performClick();
        home.findViewById(R.id.fragment_lock_unlock_progress_button_unlock).performClick();
        ImageView icon = startButton.findViewById(R.id.progress_button_imageview_icon);
        // Advances the clock 50 ms at a time, at most 40 steps (2 s), until the start button's
        // icon has a drawable, which comes from the success reply.
        for (int frame = 0; frame < 40 && icon.getDrawable() == null; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // containsAll ignores order and repeats, so the three requests may arrive in any order.
        assertTrue(Phone.received.containsAll(Arrays.asList("/start-car-smart-start", "/start-car-lock", "/start-car-unlock")));
        assertEquals(R.drawable.ic_checked, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static Intent nextScreen(Activity activity) {
        // Runs pending main-thread work so that a posted start of the next screen has taken place.
        // The result is null if no screen was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
