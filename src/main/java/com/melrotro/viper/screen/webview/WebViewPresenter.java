/*
 * Decides what the web screen shows. On start it asks the view to load the URL, and after each
 * finished page it asks the view to log in if credentials were given. All three strings are fixed
 * at construction.
 */
package com.melrotro.viper.screen.webview;

import android.text.TextUtils;

import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import javax.annotation.Nullable;
import javax.inject.Inject;

@PerActivity
public class WebViewPresenter extends BasePresenter<WebViewView> {

    private final String url;

    private final String username;

    private final String password;

    private boolean shouldAutoLogin;

    @Inject
    public WebViewPresenter(@WebViewModule.WebViewUrl String url,
            @Nullable @WebViewModule.WebViewUsername String username,
            @Nullable @WebViewModule.WebViewPassword String password) {
        this.url = url;
        this.username = username;
        this.password = password;

        // Computed once and never changed. For example, username "a" with password "" gives false,
        // so no page ever triggers autoLogin.
        shouldAutoLogin = !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }

    void onStart() {
        withView(view -> view.loadUrl(url));
    }

    void webPageFinishedLoading() {
        if (!shouldAutoLogin) {
            return;
        }

        withView(view -> view.autoLogin(username, password));
    }
}
