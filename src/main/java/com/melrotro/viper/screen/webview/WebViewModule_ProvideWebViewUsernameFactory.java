/*
 * Supplies the username binding. On every get it fetches the activity from its provider and reads
 * the username field through WebViewModule. Null passes through unchecked, and WebViewPresenter
 * treats a null or empty username as turning auto-login off.
 */
package com.melrotro.viper.screen.webview;

import dagger.internal.Factory;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewUsernameFactory
    implements Factory<String> {
  private final Provider<WebViewActivity> activityProvider;

  public WebViewModule_ProvideWebViewUsernameFactory(Provider<WebViewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Nullable
  @Override
  public String get() {
    return provideWebViewUsername(activityProvider.get());
  }

  public static WebViewModule_ProvideWebViewUsernameFactory create(Provider<WebViewActivity> activityProvider) {
    return new WebViewModule_ProvideWebViewUsernameFactory(activityProvider);
  }

  @Nullable
  public static String provideWebViewUsername(WebViewActivity activity) {
    return WebViewModule.provideWebViewUsername(activity);
  }
}
