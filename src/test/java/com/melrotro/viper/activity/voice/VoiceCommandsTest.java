/*
 * Drives the app's voice entry points end to end with AppTestSupport. Each test logs in and
 * launches the app, then starts a screen from an intent the way the system would for the
 * assistant. It waits for that screen to finish and checks the toast that reports the command's
 * result. One test uses an action intent and the other an explicit component; the two toast texts
 * are worded differently.
 */
package com.melrotro.viper.activity.voice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.activity.VoiceCommandsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The voice assistant's intents send their command to the selected vehicle through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theAssistantsUnlockIntentUnlocksTheSelectedVehicle() {
        app.logIn();
        app.launch();
        Activity voice = assistant(new Intent("com.melrotro.viper.UNLOCK_CAR"));
        assertEquals(VoiceCommandsActivity.class, voice.getClass());
        // The toast is read only after the voice screen has finished.
        app.waitFor(voice::isFinishing);
        assertEquals("Command success: Unlock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommandsOwnVoiceScreenSendsItToo() {
        app.logIn();
        app.launch();
        Activity voice = assistant(new Intent().setClass(RuntimeEnvironment.getApplication(), LockVoiceCommandActivity.class));
        app.waitFor(voice::isFinishing);
        assertEquals("VehicleCommand Success: Lock", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the screen the assistant's intent resolves to, as the system does. */
    private Activity assistant(Intent intent) {
        Application context = RuntimeEnvironment.getApplication();
        // The intent is resolved against the manifest, the way the system picks a target; with no
        // matching activity this is null and the next line fails.
        ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
        // The resolved class is set on the intent before it is started. NEW_TASK is required
        // because the start comes from the application context, not from an activity.
        context.startActivity(intent.setClassName(context, target.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity next;
        // Screens started earlier, such as those from the launch, are passed over until the one
        // the intent resolved to comes up.
        do {
            next = app.next();
        } while (!next.getClass().getName().equals(target.activityInfo.name));
        return next;
    }
}
