package com.melrotro.viper.activity;

import static com.melrotro.viper.activity.login.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.model.store.UserStore;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void realTimeAgain() {
        RxJavaHooks.reset();
    }

    @Test
    public void aNewAddressRegistersLogsInAndReachesRegistrationComplete() throws InterruptedException {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        CreateAccountActivity activity = Robolectric.setupActivity(CreateAccountActivity.class);

        type(activity, R.id.create_account_email_edit_text, "new.driver@example.com");
        click(activity, R.id.create_account_submit_button);
        waitUntil(() -> activity.passwordEditText.getVisibility() == View.VISIBLE);
        assertFalse(activity.emailEditText.isEnabled());

        type(activity, R.id.create_account_first_name_edit_text, "Robin");
        type(activity, R.id.create_account_last_name_edit_text, "Lane");
        type(activity, R.id.create_account_password_edit_text, "Road-Trip9");
        click(activity, R.id.create_account_submit_button);
        // Once registered the app waits 7 s, logs in and waits 7 s more: time passes on the main
        // looper and the computation clock while the requests run.
        for (int i = 0; i < 400 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Robin", UserStore.getInstance().get().getFirstName());
        assertEquals("new.driver@example.com", activity.sessionManager.getUsername());
    }

    @Test
    public void aRegisteredAddressIsRefused() {
        CreateAccountActivity activity = Robolectric.setupActivity(CreateAccountActivity.class);

        type(activity, R.id.create_account_email_edit_text, "dana@example.com");
        click(activity, R.id.create_account_submit_button);
        TextView error = activity.findViewById(R.id.create_account_email_error_text_view);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        assertEquals(activity.getString(R.string.email_duplicate_error), error.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.create_account_login_to_account_text_view).getVisibility());
        assertEquals(View.GONE, activity.passwordEditText.getVisibility());
    }

    private static void type(CreateAccountActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(CreateAccountActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(id).performClick());
    }
}
