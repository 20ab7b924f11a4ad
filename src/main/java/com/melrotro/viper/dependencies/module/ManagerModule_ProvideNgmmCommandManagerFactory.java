/*
 * Produces an NgmmCommandManager from three inputs: a Context, an NgmmManager and a
 * PostExecutionThread. Each is kept as a Provider and resolved only when get() runs. The resolved
 * values go straight to ManagerModule.provideNgmmCommandManager, and the result is checked for
 * null before it is returned.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;
import com.melrotro.viper.rx.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideNgmmCommandManagerFactory implements Factory<NgmmCommandManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NgmmManager> ngmmManagerProvider;

  /**
   * Supplies the PostExecutionThread the command manager is built with; like the other providers,
   * it is read afresh on every get().
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ManagerModule_ProvideNgmmCommandManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<NgmmManager> ngmmManagerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NgmmCommandManager get() {
    // Providers are queried left to right: Context, then NgmmManager, then PostExecutionThread. An
    // exception in an earlier one stops the later ones from running.
    return provideNgmmCommandManager(module, contextProvider.get(), ngmmManagerProvider.get(), postExecutionThreadProvider.get());
  }

  public static ManagerModule_ProvideNgmmCommandManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<NgmmManager> ngmmManagerProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ManagerModule_ProvideNgmmCommandManagerFactory(module, contextProvider, ngmmManagerProvider, postExecutionThreadProvider);
  }

  public static NgmmCommandManager provideNgmmCommandManager(ManagerModule instance,
      Context context, NgmmManager ngmmManager, PostExecutionThread postExecutionThread) {
    // Throws NullPointerException with this message on a null module result.
    return Preconditions.checkNotNull(instance.provideNgmmCommandManager(context, ngmmManager, postExecutionThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
