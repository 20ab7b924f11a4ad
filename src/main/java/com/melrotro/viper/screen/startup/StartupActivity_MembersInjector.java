/*
 * Sets the presenter field of StartupActivity from a Dagger provider, calling that provider once
 * per injectMembers call.
 */
package com.melrotro.viper.screen.startup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<StartupPresenter> presenterProvider;

  public StartupActivity_MembersInjector(Provider<StartupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<StartupPresenter> presenterProvider) {
    return new StartupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Accepts any Object and casts it, so passing anything other than a StartupPresenter throws
   * ClassCastException here.
   */
  public static void injectPresenter(StartupActivity instance, Object presenter) {
    instance.presenter = (StartupPresenter) presenter;
  }
}
