/*
 * Fills the settings activity's two injected fields from providers. Each injectMembers call asks
 * each provider for a value, the settings manager first and then the API manager. It hands each
 * value to a static setter that writes the field directly, so those fields must stay non-private
 * and in this package. create is a factory equivalent to calling the constructor.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSettingsActivity_MembersInjector
    implements MembersInjector<NotificationsSettingsActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public NotificationsSettingsActivity_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<NotificationsSettingsActivity> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new NotificationsSettingsActivity_MembersInjector(
        settingsManagerProvider, apiManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsSettingsActivity instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectSettingsManager(
      NotificationsSettingsActivity instance, SettingsManager settingsManager) {
    // Plain field assignment with no null check, so whatever the provider returns is stored as is.
    instance.settingsManager = settingsManager;
  }

  public static void injectApiManager(
      NotificationsSettingsActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
