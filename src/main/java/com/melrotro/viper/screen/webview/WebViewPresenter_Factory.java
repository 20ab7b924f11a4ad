/*
 * Creates WebViewPresenter from three String providers for url, username and password. get reads
 * each provider once per call, in that order, and passes the values to the constructor.
 * newInstance skips the providers for callers that already hold the values. Because all three
 * share the String type, the constructor's argument order must match these providers.
 */
package com.melrotro.viper.screen.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {

  private final Provider<String> urlProvider;

  private final Provider<String> usernameProvider;

  private final Provider<String> passwordProvider;

  public WebViewPresenter_Factory(
      Provider<String> urlProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider) {
    this.urlProvider = urlProvider;
    this.usernameProvider = usernameProvider;
    this.passwordProvider = passwordProvider;
  }

  @Override
  public WebViewPresenter get() {
    return new WebViewPresenter(urlProvider.get(), usernameProvider.get(), passwordProvider.get());
  }

  public static WebViewPresenter_Factory create(
      Provider<String> urlProvider,
      Provider<String> usernameProvider,
      Provider<String> passwordProvider) {
    return new WebViewPresenter_Factory(urlProvider, usernameProvider, passwordProvider);
  }

  public static WebViewPresenter newInstance(String url, String username, String password) {
    return new WebViewPresenter(url, username, password);
  }
}
