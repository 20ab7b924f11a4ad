/*
 * Builds the EngineStatusManager from SharedPreferences, the ApiManager and the
 * NgmmCommandManager. get() resolves the three providers in that order and calls
 * ManagerModule.provideEngineStatusManager, rejecting a null result. The command manager factory
 * takes an EngineStatusManager provider, so this factory sits between the ApiManager and the
 * CommandManager in the dependency chain.
 */
package com.melrotro.viper.dependencies.module;

import android.content.SharedPreferences;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.NgmmCommandManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideEngineStatusManagerFactory
    implements Factory<EngineStatusManager> {
  private final ManagerModule module;

  /**
   * Provider for the SharedPreferences that the manager uses; queried first on each get().
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Provider of the same ApiManager type that the command manager factory also requests.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  public ManagerModule_ProvideEngineStatusManagerFactory(
      ManagerModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
  }

  @Override
  public EngineStatusManager get() {
    // Resolves all three providers on every call. This factory does not cache, so each call yields
    // whatever the module builds for these arguments.
    return provideEngineStatusManager(
        module,
        preferencesProvider.get(),
        apiManagerProvider.get(),
        ngmmCommandManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static ManagerModule_ProvideEngineStatusManagerFactory create(
      ManagerModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider) {
    return new ManagerModule_ProvideEngineStatusManagerFactory(
        module, preferencesProvider, apiManagerProvider, ngmmCommandManagerProvider);
  }

  /**
   * Static form usable without a factory instance. The arguments are forwarded in the order the
   * module method declares; a null EngineStatusManager makes checkNotNull throw with the message
   * below.
   */
  public static EngineStatusManager provideEngineStatusManager(
      ManagerModule instance,
      SharedPreferences preferences,
      ApiManager apiManager,
      NgmmCommandManager ngmmCommandManager) {
    return Preconditions.checkNotNull(
        instance.provideEngineStatusManager(preferences, apiManager, ngmmCommandManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
