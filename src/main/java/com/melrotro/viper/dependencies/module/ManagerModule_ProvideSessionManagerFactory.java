/*
 * Creates a SessionManager by resolving a Context and a SharedPreferences instance from their
 * providers on each get() call and passing both to ManagerModule.provideSessionManager. The static
 * provideSessionManager can also be called directly with ready instances, skipping the providers.
 * Either path rejects a null result.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrotro.viper.manager.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Source of the SharedPreferences handed to the module; which preferences it yields is decided
   * by its own binding.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ManagerModule_ProvideSessionManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ManagerModule_ProvideSessionManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ManagerModule_ProvideSessionManagerFactory(module, contextProvider, preferencesProvider);
  }

  public static SessionManager provideSessionManager(ManagerModule instance, Context context,
      SharedPreferences preferences) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSessionManager(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
