/*
 * Injects UnitsSettingsActivity's session and settings managers from Dagger providers. Each
 * injectMembers call takes one value from each provider and assigns it through the public static
 * setters, which can also be called directly to set one field.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.SessionManager;
import com.melrotro.viper.manager.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsSettingsActivity_MembersInjector implements MembersInjector<UnitsSettingsActivity> {
  /**
   * Queried once per injectMembers call, as is the settings provider below.
   */
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;

  public UnitsSettingsActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<UnitsSettingsActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new UnitsSettingsActivity_MembersInjector(sessionManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(UnitsSettingsActivity instance) {
    // The session manager is set before the settings manager, and each provider is asked exactly
    // once per call.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Plain field assignment that stores the passed value as is, with no null check.
   */
  public static void injectSessionManager(UnitsSettingsActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectSettingsManager(UnitsSettingsActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
