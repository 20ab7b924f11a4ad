/*
 * Supplies the ObserverScheduler. It needs no other dependency, so the factory holds only the
 * module. Each get() asks the module for a new AndroidMainThreadObserverScheduler and null-checks
 * it.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.interactor.scheduler.observer.ObserverScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderObserverSchedulerFactory
    implements Factory<ObserverScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderObserverSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObserverScheduler get() {
    // No providers to resolve: the module builds the scheduler from nothing.
    return providerObserverScheduler(module);
  }

  public static ApplicationModule_ProviderObserverSchedulerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProviderObserverSchedulerFactory(module);
  }

  /**
   * Static form usable without a factory instance; a null scheduler from the module throws instead
   * of being injected.
   */
  public static ObserverScheduler providerObserverScheduler(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providerObserverScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
