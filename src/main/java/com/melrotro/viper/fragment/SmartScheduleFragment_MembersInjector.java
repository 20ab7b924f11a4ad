/*
 * Fills the two manager fields of a SmartScheduleFragment from Dagger providers. create builds an
 * injector that holds one provider per field. injectMembers then asks each provider for a value,
 * the schedule manager first, and passes it to the matching static setter, which writes the field
 * directly. The setters are public and static, so other code can set one field without building an
 * injector.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.manager.SmartScheduleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartScheduleFragment_MembersInjector
    implements MembersInjector<SmartScheduleFragment> {
  private final Provider<SmartScheduleManager> smartScheduleManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public SmartScheduleFragment_MembersInjector(
      Provider<SmartScheduleManager> smartScheduleManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.smartScheduleManagerProvider = smartScheduleManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SmartScheduleFragment> create(
      Provider<SmartScheduleManager> smartScheduleManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SmartScheduleFragment_MembersInjector(
        smartScheduleManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(SmartScheduleFragment instance) {
    // Each get() runs at injection time, so the provider's own scoping decides whether this
    // fragment shares an instance with others.
    injectSmartScheduleManager(instance, smartScheduleManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSmartScheduleManager(
      SmartScheduleFragment instance, SmartScheduleManager smartScheduleManager) {
    // Writes the field directly, so the fragment must declare it non-private and the value is
    // visible as soon as this returns.
    instance.smartScheduleManager = smartScheduleManager;
  }

  public static void injectSettingsManager(
      SmartScheduleFragment instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
