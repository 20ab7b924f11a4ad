package com.melrotro.viper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrotro.viper.activity.SplashScreenActivity;
import com.melrotro.viper.screen.advertisement.AdvertisementActivity;
import com.melrotro.viper.screen.startup.StartupActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the phone app from its own start in a job test (no @Config: Robolectric starts TestViperApplication):
 * <pre>
 *   &#64;Rule public final AppTestSupport app = new AppTestSupport();
 *   Activity first = app.launch();           // launcher intent → SplashScreenActivity → the screen it opens
 *   Activity home = app.logIn();             // dana@example.com through the start and login screens; returns
 *                                            // the screen the login opens (app.launch() then opens the dashboard)
 *   Activity next = app.next();              // builds and resumes the next activity the app started, or null
 *   Activity later = app.awaitNext();        // the same, once the app has started one
 *   app.startedService(CommandService.class); // creates and starts the service the app started, or null
 *   app.click(view);                         // clicks and runs the main looper (ButterKnife's debounce)
 *   app.waitFor(() -> …);                    // runs the main looper until the app's background work is done
 *   app.controller(activity).pause().stop(); // the activity's lifecycle (e.g. the app goes to the background)
 * </pre>
 * The app itself is TestViperApplication (ViperApplication after the cloud stand-in, key store and content
 * providers are in place). With -Dviper.screens=print each screen opened here is printed with its texts.
 */
public class AppTestSupport extends ExternalResource {

    public static final String USERNAME = "dana@example.com";
    public static final String PASSWORD = "Viper-2019";

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Override
    protected void after() {
        closeScreens();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        start(SplashScreenActivity.class, application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        return next();
    }

    public Activity logIn() {
        return logIn(USERNAME, PASSWORD);
    }

    public Activity logIn(String username, String password) {
        Activity startup = launch();
        if (!(startup instanceof StartupActivity)) {
            throw new AssertionError("the app opened " + startup + " instead of the start screen");
        }
        click(startup.findViewById(R.id.startup_login_button));
        Activity login = next();
        ((TextView) login.findViewById(R.id.loginUsernameEditText)).setText(username);
        ((TextView) login.findViewById(R.id.loginPasswordEditText)).setText(password);
        View button = login.findViewById(R.id.loginButton);
        click(button);
        waitFor(button::isEnabled);
        Activity next = next();
        if (next == null) {
            throw new AssertionError("the login failed:\n" + texts(login));
        }
        return next;
    }

    /**
     * The next activity the app started (in the order started), resumed; null when there is none. The ad, which
     * the app shows on a screen's start once it has synced one (5 s after it comes to the foreground, in real
     * time), is passed over: only next(AdvertisementActivity.class) opens it.
     */
    public Activity next() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && AdvertisementActivity.class.getName().equals(intent.getComponent().getClassName()));
        return intent == null ? null : open(intent);
    }

    /** Waits for the app to start its next screen (its background work may come first), then opens it as next() does. */
    public Activity awaitNext() {
        Activity[] next = new Activity[1];
        waitFor(() -> (next[0] = next()) != null);
        return next[0];
    }

    /** The next activity the app started with this action (the phone's own apps: dialler, e-mail), or null. */
    public static Intent nextStarted(String action) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !action.equals(intent.getAction())) {
        }
        return intent;
    }

    private Activity open(Intent intent) {
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the next start of that service (started or foreground; other services started before it are passed over), as the system would; null when none. */
    public <T extends Service> T startedService(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(type.getName()));
        if (intent == null) {
            return null;
        }
        T service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * The next started activity of this type, resumed; activities the app started before it (e.g. the ad it
     * shows on a screen's start once one is synced) are passed over unopened. Null when there is none.
     */
    public <T extends Activity> T next(Class<T> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()))) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : type.cast(open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    /** The user leaves the app: its screens close, and a moment later the process's lifecycle stops. */
    public void leave() {
        closeScreens();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void closeScreens() {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The user looks at the screen a while before the next tap: the main looper's clock runs on (a button's animation with it). */
    public void userWaits(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app shows a dialog with this message (other dialogs, e.g. a loader, may show first). */
    public void waitForDialog(String message) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(android.R.id.message) != null
                && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    /** The texts the screen shows, one a line. */
    public static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** Starts the activity as the system would (e.g. another program's launcher screen), resumed. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if ("print".equals(System.getProperty("viper.screens"))) {
            System.out.println("== " + type.getSimpleName() + (activity.isFinishing() ? " (closed)" : "") + "\n" + texts(activity));
        }
        return activity;
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.append("  ").append(((TextView) view).getText().toString().trim().replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
