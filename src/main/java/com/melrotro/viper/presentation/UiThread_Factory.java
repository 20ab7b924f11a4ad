/*
 * Makes UiThread objects for dependency injection. create() hands out one shared factory, while
 * get() and newInstance() each build a new UiThread.
 */
package com.melrotro.viper.presentation;

import dagger.internal.Factory;

public final class UiThread_Factory implements Factory<UiThread> {
  private static final UiThread_Factory INSTANCE = new UiThread_Factory();

  @Override
  public UiThread get() {
    return new UiThread();
  }

  public static UiThread_Factory create() {
    return INSTANCE;
  }

  public static UiThread newInstance() {
    return new UiThread();
  }
}
