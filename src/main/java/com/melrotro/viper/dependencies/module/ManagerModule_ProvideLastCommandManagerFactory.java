/*
 * Builds a LastCommandManager on demand: each get() resolves a Context and an EngineStatusManager
 * from their providers and passes both to ManagerModule.provideLastCommandManager. The static
 * create method and the constructor are interchangeable. The static provide method lets callers
 * skip the providers when they already hold both instances.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.LastCommandManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideLastCommandManagerFactory implements Factory<LastCommandManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EngineStatusManager> engineStatusManagerProvider;

  public ManagerModule_ProvideLastCommandManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.engineStatusManagerProvider = engineStatusManagerProvider;
  }

  @Override
  public LastCommandManager get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // EngineStatusManager provider on every call.
    return provideLastCommandManager(module, contextProvider.get(), engineStatusManagerProvider.get());
  }

  public static ManagerModule_ProvideLastCommandManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider) {
    return new ManagerModule_ProvideLastCommandManagerFactory(module, contextProvider, engineStatusManagerProvider);
  }

  public static LastCommandManager provideLastCommandManager(ManagerModule instance,
      Context context, EngineStatusManager engineStatusManager) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLastCommandManager(context, engineStatusManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
