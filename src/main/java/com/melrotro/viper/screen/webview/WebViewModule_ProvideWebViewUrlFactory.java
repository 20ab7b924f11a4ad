/*
 * Supplies the url binding. On every get it fetches the activity from its provider and reads the
 * url field through WebViewModule.
 */
package com.melrotro.viper.screen.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_ProvideWebViewUrlFactory implements Factory<String> {

  private final Provider<WebViewActivity> activityProvider;

  public WebViewModule_ProvideWebViewUrlFactory(Provider<WebViewActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideWebViewUrl(activityProvider.get());
  }

  public static WebViewModule_ProvideWebViewUrlFactory create(Provider<WebViewActivity> activityProvider) {
    return new WebViewModule_ProvideWebViewUrlFactory(activityProvider);
  }

  public static String provideWebViewUrl(WebViewActivity activity) {
    // Unlike the username and password factories, this one throws NullPointerException with this
    // message when the url is null, so a null url never reaches the presenter.
    return Preconditions.checkNotNull(WebViewModule.provideWebViewUrl(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
