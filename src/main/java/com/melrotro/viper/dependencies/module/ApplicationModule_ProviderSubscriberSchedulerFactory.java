/*
 * Supplies the SubscriberScheduler. Each get() resolves a ThreadExecutor from its provider and has
 * the module wrap it in a new WorkerPoolSubscriberScheduler. The executor provider is the link to
 * the ThreadExecutor binding, so this factory depends on that one being resolvable.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.interactor.scheduler.subscriber.SubscriberScheduler;
import com.melrotro.viper.rx.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderSubscriberSchedulerFactory
    implements Factory<SubscriberScheduler> {
  private final ApplicationModule module;

  /**
   * Provider for the executor that the scheduler wraps; it is called again on every get().
   */
  private final Provider<ThreadExecutor> executorProvider;

  public ApplicationModule_ProviderSubscriberSchedulerFactory(
      ApplicationModule module, Provider<ThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public SubscriberScheduler get() {
    // Resolves the executor first, then builds the scheduler, so a failure to build the executor
    // surfaces here.
    return providerSubscriberScheduler(module, executorProvider.get());
  }

  public static ApplicationModule_ProviderSubscriberSchedulerFactory create(
      ApplicationModule module, Provider<ThreadExecutor> executorProvider) {
    return new ApplicationModule_ProviderSubscriberSchedulerFactory(module, executorProvider);
  }

  /**
   * Static form usable without a factory instance. If the module returns null, checkNotNull throws
   * with the message shown.
   */
  public static SubscriberScheduler providerSubscriberScheduler(
      ApplicationModule instance, ThreadExecutor executor) {
    return Preconditions.checkNotNull(
        instance.providerSubscriberScheduler(executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
