/*
 * Injects MyAccountActivity's session manager and presenter fields from two Dagger providers,
 * taking one value from each per injectMembers call, session manager first. The static helpers
 * assign the fields directly and store whatever they are given, null included.
 */
package com.melrotro.viper.screen.myaccount;

import com.melrotro.viper.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<MyAccountPresenter> presenterProvider;

  public MyAccountActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MyAccountPresenter> presenterProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<MyAccountPresenter> presenterProvider) {
      return new MyAccountActivity_MembersInjector(sessionManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    // The activity's createPresenter returns the presenter field, so this injection must finish
    // before that call, or it gets null.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectSessionManager(MyAccountActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPresenter(MyAccountActivity instance, MyAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
