/*
 * Builds the CommandManager, the manager here with the widest set of inputs: ApiManager,
 * NgmmManager, NgmmCommandManager, EngineStatusManager, LastCommandManager and
 * GlobalBluetoothManager. Each get() resolves all six providers and passes them to
 * ManagerModule.provideCommandManager, then null-checks the result. Two of these inputs themselves
 * depend on others. EngineStatusManager needs ApiManager and NgmmCommandManager (see the engine
 * status factory), so one get() can pull the ApiManager chain in more than once unless the graph
 * scopes it. Adding or reordering a parameter in the module method requires matching changes to
 * the fields, both constructors and the call sites here.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.CommandManager;
import com.melrotro.viper.manager.EngineStatusManager;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.LastCommandManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.manager.NgmmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCommandManagerFactory
    implements Factory<CommandManager> {
  private final ManagerModule module;

  /**
   * Provider of the ApiManager, also used indirectly through the engine status manager provider.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<NgmmManager> ngmmManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  /**
   * Provider of the EngineStatusManager, which needs its own preferences, ApiManager and
   * NgmmCommandManager before it can be built.
   */
  private final Provider<EngineStatusManager> engineStatusManagerProvider;

  private final Provider<LastCommandManager> lastCommandManagerProvider;

  /**
   * Provider of the GlobalBluetoothManager; it is resolved last on each get().
   */
  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  public ManagerModule_ProvideCommandManagerFactory(
      ManagerModule module,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.ngmmManagerProvider = ngmmManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.engineStatusManagerProvider = engineStatusManagerProvider;
    this.lastCommandManagerProvider = lastCommandManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
  }

  @Override
  public CommandManager get() {
    // Java evaluates the arguments left to right, so the ApiManager is resolved before the Ngmm
    // managers and the engine status manager; a failure in an earlier provider stops the later
    // ones from being called.
    return provideCommandManager(
        module,
        apiManagerProvider.get(),
        ngmmManagerProvider.get(),
        ngmmCommandManagerProvider.get(),
        engineStatusManagerProvider.get(),
        lastCommandManagerProvider.get(),
        globalBluetoothManagerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is built until get() is called.
   */
  public static ManagerModule_ProvideCommandManagerFactory create(
      ManagerModule module,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmManager> ngmmManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<EngineStatusManager> engineStatusManagerProvider,
      Provider<LastCommandManager> lastCommandManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider) {
    return new ManagerModule_ProvideCommandManagerFactory(
        module,
        apiManagerProvider,
        ngmmManagerProvider,
        ngmmCommandManagerProvider,
        engineStatusManagerProvider,
        lastCommandManagerProvider,
        globalBluetoothManagerProvider);
  }

  /**
   * Static form usable without a factory instance. The arguments go to the module method unchanged
   * and in the same order, and a null CommandManager makes checkNotNull throw with the message
   * shown instead of being injected.
   */
  public static CommandManager provideCommandManager(
      ManagerModule instance,
      ApiManager apiManager,
      NgmmManager ngmmManager,
      NgmmCommandManager ngmmCommandManager,
      EngineStatusManager engineStatusManager,
      LastCommandManager lastCommandManager,
      GlobalBluetoothManager globalBluetoothManager) {
    return Preconditions.checkNotNull(
        instance.provideCommandManager(
            apiManager,
            ngmmManager,
            ngmmCommandManager,
            engineStatusManager,
            lastCommandManager,
            globalBluetoothManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
