/*
 * Supplies SpeedPickerActivity's settingsManager field from a Dagger Provider. injectMembers asks
 * the provider for an instance on each call and passes it to the static injectSettingsManager,
 * which just assigns the field. This must happen before onCreate, which calls
 * settingsManager.isUnitKm.
 */
package com.melrotro.viper.activity.picker;

import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedPickerActivity_MembersInjector
    implements MembersInjector<SpeedPickerActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SpeedPickerActivity_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SpeedPickerActivity> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SpeedPickerActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(SpeedPickerActivity instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(
      SpeedPickerActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
