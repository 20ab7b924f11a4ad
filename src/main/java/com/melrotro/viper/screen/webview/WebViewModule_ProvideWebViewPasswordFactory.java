/*
 * Supplies the password binding. On every get it fetches the activity from its provider and reads
 * the password field through WebViewModule. No null check is applied, so a missing password extra
 * yields null, and WebViewPresenter then leaves auto-login off.
 */
package com.melrotro.viper.screen.webview;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewPasswordFactory
    implements Factory<String> {
  private final Provider<WebViewActivity> activityProvider;

  public WebViewModule_ProvideWebViewPasswordFactory(Provider<WebViewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Nullable
  @Override
  public String get() {
    return provideWebViewPassword(activityProvider.get());
  }

  public static WebViewModule_ProvideWebViewPasswordFactory create(Provider<WebViewActivity> activityProvider) {
    return new WebViewModule_ProvideWebViewPasswordFactory(activityProvider);
  }

  @Nullable
  public static String provideWebViewPassword(WebViewActivity activity) {
    return WebViewModule.provideWebViewPassword(activity);
  }
}
