/*
 * Loads the account management web page in a WebView, adding the stored session id and email as
 * query parameters. RoboGuice sets the content view and fills the base URL string and view fields,
 * which onCreate then uses to set up the toolbar, the WebView settings and the first load. The
 * back key steps back through web history before closing the screen, and onStop clears cache,
 * history and form data. Logged URLs pass through withoutQuery so the session parameters stay out
 * of the log.
 */
package com.melrotro.viper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrotro.viper.R;
import com.melrotro.viper.utils.AppUtils;

import roboguice.activity.RoboActivity;
import roboguice.inject.ContentView;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_my_account_webview)
public class MyAccountWebViewActivity extends RoboActivity {

    private static final String TAG = "MyAccountWebView";

    /**
     * Changed in place by buildUrl, so after onCreate it holds the full URL rather than the base.
     */
    @InjectResource(R.string.my_account_webview_url)
    private String mBaseUri;

    @InjectView(R.id.toolbar_default_viper)
    private Toolbar mToolbar;

    @InjectView(R.id.webview)
    private WebView mWebView;

    @InjectView(R.id.toolbar_default_viper_textview_title)
    private TextView mTextViewToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected views are ready only after this call, so nothing before it may touch them.
        super.onCreate(savedInstanceState);

        setupToolbar();

        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Lets the loaded page run scripts and use web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.getSaveFormData();

        mWebView.setVerticalScrollBarEnabled(false);
        // This is the nested WebViewClient below, which shadows the android.webkit class of the
        // same name.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(buildUrl());

    }

    private void setupToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_action_back_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed is called directly, so unlike the back key handled in onKeyDown
                // this closes the screen without stepping back through web history.
                onBackPressed();
            }
        });

        Toolbar.LayoutParams lp2 = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT, Gravity.START
                | Gravity.CENTER_VERTICAL);

        mTextViewToolbarTitle.setLayoutParams(lp2);
        String toolbarTitleText = getResources().getString(R.string.manage_account);
        mTextViewToolbarTitle.setText(toolbarTitleText);


    }


    public void onHideKeyboardClick(View view) {
        AppUtils.hideSoftKeyboard(this);
    }


    /**
     * Need to append the unique sessionid of the user to the URI in order to link to
     * the appropriate page.  This method appends the sessionid on Uri.
     */
    private String buildUrl() {
        SharedPreferences credentialsSP = getSharedPreferences("credentials", Context.MODE_PRIVATE);
        String email = credentialsSP.getString("username", "");
        String sessionId = credentialsSP.getString("sessionid", "");
        mBaseUri += ("sessionid=" + Uri.encode(sessionId) + "&email=" + Uri.encode(email) );

        Log.d(TAG, "mBaseUri" + withoutQuery(mBaseUri));
        return mBaseUri;
    }

    // Drops the query string so session data is not written to the log.
    private static String withoutQuery(String url) {
        // Null is returned as is instead of throwing.
        if (url == null) {
            return null;
        }
        // Example: "a/b?sessionid=x" gives "a/b"; a URL with no '?' comes back whole.
        int queryStart = url.indexOf('?');
        return queryStart < 0 ? url : url.substring(0, queryStart);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;

        // Back returns true in both branches, so the default back handling, which would close the
        // screen, never also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // If there is no previous web page, close the activity
            if (mWebView.canGoBack() == false) {
                finish();
            } else { // If not, then return focus to previous web page
                mWebView.goBack();
            }

            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Clears out the cache and history upon exit from activity.
     */
    @Override
    protected void onStop() {
        // Clear cache so if the user returns to the page,
        // it won't display pre-populated data.
        mWebView.clearCache(true);
        // History and form data are cleared too, so coming back does not offer earlier pages or
        // saved field values.
        mWebView.clearHistory();
        mWebView.clearFormData();
        super.onStop();
    }

    private class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(TAG, "Started Page Load: " + withoutQuery(url));
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d(TAG, "FINISHED Page Load: " + withoutQuery(url));
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only the description is logged; failingUrl is left out, which keeps the session
            // query out of the log.
            Log.e(TAG, "Page Load Error: " +description);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.e(TAG, "SSL Error: " + error);
            // The base implementation cancels the load, so an SSL error stops the page instead of
            // proceeding.
            super.onReceivedSslError(view, handler, error);
        }

    }


}
