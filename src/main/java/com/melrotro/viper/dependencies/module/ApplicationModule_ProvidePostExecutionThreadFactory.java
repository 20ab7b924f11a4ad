/*
 * Supplies the PostExecutionThread binding. get() resolves a UiThread from its provider and passes
 * it through the module, which returns that same object under the interface type. A null UiThread
 * coming back from the module is rejected by checkNotNull.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.presentation.UiThread;
import com.melrotro.viper.rx.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete UiThread; the module simply returns this object as the
   * PostExecutionThread.
   */
  private final Provider<UiThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(
      ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static ApplicationModule_ProvidePostExecutionThreadFactory create(
      ApplicationModule module, Provider<UiThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  /**
   * Usable without a factory instance. If the module returns null, checkNotNull throws with the
   * message shown instead of handing null to the caller.
   */
  public static PostExecutionThread providePostExecutionThread(
      ApplicationModule instance, UiThread uiThread) {
    return Preconditions.checkNotNull(
        instance.providePostExecutionThread(uiThread),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
