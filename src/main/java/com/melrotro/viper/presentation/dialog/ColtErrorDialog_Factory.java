/*
 * Dagger factory for ColtErrorDialog. get builds a new dialog on each call from the session
 * manager the provider returns at that moment, while newInstance builds one from a given
 * SessionManager.
 */
package com.melrotro.viper.presentation.dialog;

import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColtErrorDialog_Factory implements Factory<ColtErrorDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ColtErrorDialog_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ColtErrorDialog get() {
    return new ColtErrorDialog(sessionManagerProvider.get());
  }

  /**
   * Static creator that just wraps the provider.
   */
  public static ColtErrorDialog_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new ColtErrorDialog_Factory(sessionManagerProvider);
  }

  public static ColtErrorDialog newInstance(SessionManager sessionManager) {
    return new ColtErrorDialog(sessionManager);
  }
}
