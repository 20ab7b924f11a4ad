/*
 * Dagger factory for ImmediateObserverScheduler. create returns one shared factory instance that
 * holds no state, and both get and newInstance construct a new scheduler on every call.
 */
package com.melrotro.viper.interactor.scheduler.observer;

import dagger.internal.Factory;

public final class ImmediateObserverScheduler_Factory implements Factory<ImmediateObserverScheduler> {
  private static final ImmediateObserverScheduler_Factory INSTANCE = new ImmediateObserverScheduler_Factory();

  @Override
  public ImmediateObserverScheduler get() {
    return new ImmediateObserverScheduler();  }

  public static ImmediateObserverScheduler_Factory create() {
    return INSTANCE;
  }

  public static ImmediateObserverScheduler newInstance() {
    return new ImmediateObserverScheduler();
  }
}
