/*
 * Dagger factory for AndroidMainThreadObserverScheduler. create returns the one stateless factory
 * instance, while get and newInstance each build a new scheduler on every call.
 */
package com.melrotro.viper.interactor.scheduler.observer;

import dagger.internal.Factory;

public final class AndroidMainThreadObserverScheduler_Factory implements Factory<AndroidMainThreadObserverScheduler> {
  private static final AndroidMainThreadObserverScheduler_Factory INSTANCE = new AndroidMainThreadObserverScheduler_Factory();

  @Override
  public AndroidMainThreadObserverScheduler get() {
    return new AndroidMainThreadObserverScheduler();  }

  public static AndroidMainThreadObserverScheduler_Factory create() {
    return INSTANCE;
  }

  public static AndroidMainThreadObserverScheduler newInstance() {
    return new AndroidMainThreadObserverScheduler();
  }
}
