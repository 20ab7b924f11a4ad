/*
 * Provides StartupPresenter to Dagger through one shared factory instance, since the presenter
 * needs no dependencies. get and newInstance both construct a new presenter.
 */
package com.melrotro.viper.screen.startup;

import dagger.internal.Factory;

public final class StartupPresenter_Factory implements Factory<StartupPresenter> {
  private static final StartupPresenter_Factory INSTANCE = new StartupPresenter_Factory();

  @Override
  public StartupPresenter get() {
    return new StartupPresenter();
  }

  public static StartupPresenter_Factory create() {
    return INSTANCE;
  }

  public static StartupPresenter newInstance() {
    return new StartupPresenter();
  }
}
