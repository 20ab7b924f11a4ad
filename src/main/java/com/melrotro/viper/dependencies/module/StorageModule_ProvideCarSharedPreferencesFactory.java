/*
 * Supplies SharedPreferences for Dagger by passing the Context from its provider to
 * StorageModule.provideCarSharedPreferences. It calls the module again on each get() and rejects a
 * null result.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideCarSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  /**
   * Resolved only when get() runs, so constructing this factory does not touch the Context.
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideCarSharedPreferencesFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideCarSharedPreferences(module, contextProvider.get());
  }

  public static StorageModule_ProvideCarSharedPreferencesFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideCarSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Typed only as SharedPreferences, so the component's wiring separates this binding from any
   * other preferences. The Context is passed on unchecked.
   */
  public static SharedPreferences provideCarSharedPreferences(StorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideCarSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
