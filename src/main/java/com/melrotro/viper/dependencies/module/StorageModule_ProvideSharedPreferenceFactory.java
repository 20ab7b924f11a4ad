/*
 * Supplies SharedPreferences to Dagger in the same way. Each get() fetches a Context from the
 * provider and passes it, with the stored StorageModule, to provideSharedPreference. The
 * constructor and create() only keep the two references, so no preferences are opened until get()
 * runs.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSharedPreferenceFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module, contextProvider.get());
  }

  public static StorageModule_ProvideSharedPreferenceFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideSharedPreferenceFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreference(StorageModule instance, Context context) {
    // checkNotNull throws with this message if the module returns null, so injection sites never
    // receive null.
    return Preconditions.checkNotNull(instance.provideSharedPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
