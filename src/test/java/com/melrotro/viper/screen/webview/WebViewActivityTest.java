package com.melrotro.viper.screen.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The screen's presenter talks to it through withView only between attach (onCreate) and detach
 * (onDestroy).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WebViewActivityTest.InjectingApplication.class)
public class WebViewActivityTest {

    /**
     * Injects the presenter from the activity's extras, as the activity's module does.
     */
    public static class InjectingApplication extends Application implements HasActivityInjector {
        @Override
        public AndroidInjector<Activity> activityInjector() {
            return activity -> {
                WebViewActivity webViewActivity = (WebViewActivity) activity;
                webViewActivity.presenter = new WebViewPresenter(
                        WebViewModule.provideWebViewUrl(webViewActivity),
                        WebViewModule.provideWebViewUsername(webViewActivity),
                        WebViewModule.provideWebViewPassword(webViewActivity));
            };
        }
    }

    @Test
    public void presenterReachesTheScreenOnlyWhileAttached() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication())
                .gotoWebViewActivity()
                .titleId(R.string.my_account)
                .url("http://127.0.0.1/account")
                .build();
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        WebViewPresenter presenter = activity.getPresenter();

        assertEquals("http://127.0.0.1/account", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.my_account), ((android.widget.TextView) activity.findViewById(com.norlera.android.viper.R.id.toolbar_title)).getText().toString());

        controller.pause().stop().destroy();
        activity.webView.loadUrl("about:blank");
        presenter.onStart();

        assertNull(presenter.getView());
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
