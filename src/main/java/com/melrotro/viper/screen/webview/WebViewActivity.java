/*
 * Hosts a WebView that loads the presenter's URL and, once a page finishes, may fill and submit a
 * login form by running JavaScript. onStart asks the presenter to load, the WebViewClient reports
 * each finished page back to it, and the presenter calls loadUrl and autoLogin on this view. The
 * fields come from launch extras, and the injected presenter is also returned as this screen's
 * presenter.
 */
package com.melrotro.viper.screen.webview;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.screen.BaseToolbarActivity;
import com.melrotro.viper.utils.AppUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

import timber.log.Timber;

public class WebViewActivity extends BaseToolbarActivity<WebViewView, WebViewPresenter> implements WebViewView, InjectableActivity {

    /**
     * The two %s slots take the escaped username and then the escaped password. The script sets
     * the LoginEmail and LoginPassword inputs and clicks LoginButton.
     */
    private static final String JAVASCRIPT_AUTO_LOGIN_CODE_FORMAT = "document.getElementById('LoginEmail').value = '%s';" +
            "document.getElementById('LoginPassword').value = '%s';document.getElementById('LoginButton').click();";

    @Inject
    WebViewPresenter presenter;

    @BindView(R.id.web_view)
    WebView webView;

    @StringRes
    int titleId;

    String url;

    @Nullable
    String username;

    @Nullable
    String password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.onStart();
    }

    @SuppressLint("setJavaScriptEnabled")
    private void setupWebView() {

        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // JavaScript must be on for autoLogin's evaluateJavascript to run, and DOM storage lets
        // loaded pages use local storage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.getSaveFormData();
        webView.setVerticalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String address) {
                super.onPageFinished(view, address);

                presenter.webPageFinishedLoading();
            }
        });
    }

    @Override
    protected int getToolbarTitle() {
        return titleId;
    }

    @Override
    protected void onNavigationClickListener(View v) {
        onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.web_view_container)
    public void onHideKeyboardClick(View container) {
        AppUtils.hideSoftKeyboard(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onStop() {
        // Runs before super.onStop, so each time the screen stops the WebView drops its cached
        // pages, back history and saved form input.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();

        super.onStop();
    }

    @NonNull
    @Override
    public WebViewPresenter createPresenter() {
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void loadUrl(String url) {
        Timber.d("Loading URL [%s].", url);

        webView.loadUrl(url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void autoLogin(String username, String password) {
        // evaluateJavascript exists only from KITKAT on, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(String.format(JAVASCRIPT_AUTO_LOGIN_CODE_FORMAT,
                    escapeJavascriptString(username), escapeJavascriptString(password)), unused -> {
                // do nothing
            });
        }
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
    private static String escapeJavascriptString(@Nullable String value) {
        // Null passes through unchanged. The presenter calls autoLogin only when both values are
        // non-empty.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled; for example a'b becomes a\'b. Line and paragraph separators are escaped
        // because they would end a JavaScript string literal.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
