/*
 * Sets a SettingsFragment's sessionManager field from a provider, asking it for a value each time
 * injectMembers runs; the static setter can also assign the field directly. The fragment reads
 * that field in onCreateView, so injection has to happen first.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SettingsFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingsFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(SettingsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
