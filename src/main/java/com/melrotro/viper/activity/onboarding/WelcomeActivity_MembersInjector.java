/*
 * Supplies WelcomeActivity's sessionManager field from a Provider when injectMembers runs. The
 * static injectSessionManager writes the field directly and can also be called on its own.
 */
package com.melrotro.viper.activity.onboarding;

import com.melrotro.viper.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public WelcomeActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new WelcomeActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // get is called on every injection, so injecting twice can store a different instance if the
    // binding is not shared.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(WelcomeActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
