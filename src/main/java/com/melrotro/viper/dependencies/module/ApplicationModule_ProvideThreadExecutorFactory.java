/*
 * Supplies the ThreadExecutor binding. get() resolves a JobExecutor from its provider and passes
 * it to the module, which returns it unchanged under the interface type. Anything asking for
 * ThreadExecutor, including the subscriber scheduler factory, ends up with whatever JobExecutor
 * this provider yields.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.rx.executor.JobExecutor;
import com.melrotro.viper.rx.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideThreadExecutorFactory
    implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Source of the concrete executor; the module returns this object as the ThreadExecutor.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvideThreadExecutorFactory create(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  /**
   * Static form usable without a factory instance; checkNotNull turns a null executor into an
   * immediate NullPointerException.
   */
  public static ThreadExecutor provideThreadExecutor(
      ApplicationModule instance, JobExecutor jobExecutor) {
    return Preconditions.checkNotNull(
        instance.provideThreadExecutor(jobExecutor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
