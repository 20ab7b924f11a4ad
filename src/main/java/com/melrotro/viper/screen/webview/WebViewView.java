/*
 * The operations the presenter drives on the web screen: loading a page and submitting a login.
 */
package com.melrotro.viper.screen.webview;

import com.melrotro.viper.mvp.BaseView;

public interface WebViewView extends BaseView {

    void loadUrl(String url);

    void autoLogin(String username, String password);
}
