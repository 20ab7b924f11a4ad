/*
 * Fills the activity's settingsManager field, asking its Provider for a value on each
 * injectMembers call; injectSettingsManager does only the assignment and can be called by itself.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractCreateAlertScheduleActivity_MembersInjector implements MembersInjector<AbstractCreateAlertScheduleActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public AbstractCreateAlertScheduleActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<AbstractCreateAlertScheduleActivity> create(Provider<SettingsManager> settingsManagerProvider) {
    return new AbstractCreateAlertScheduleActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(AbstractCreateAlertScheduleActivity instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which needs this class to sit in the activity's
   * package.
   */
  public static void injectSettingsManager(AbstractCreateAlertScheduleActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
