/*
 * Injects the SettingsManager into an AppSettingsActivity by taking one from its Provider and
 * assigning it to the activity's field.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsActivity_MembersInjector implements MembersInjector<AppSettingsActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public AppSettingsActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<AppSettingsActivity> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppSettingsActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(AppSettingsActivity instance) {
    // The provider is asked each time an activity is injected, so its scope decides whether every
    // settings screen shares one SettingsManager.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Static, so a caller can set the manager directly without any provider.
   */
  public static void injectSettingsManager(AppSettingsActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
