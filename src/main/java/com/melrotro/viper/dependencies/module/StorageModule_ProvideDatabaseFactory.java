/*
 * Supplies a SmartStartDatabase to Dagger. Each get() takes a fresh Context from the provider and
 * passes it, with the stored StorageModule, to provideDatabase. The constructor and create() only
 * store these two references, so nothing is built before get() runs.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.model.store.SmartStartDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDatabaseFactory implements Factory<SmartStartDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDatabaseFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartStartDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static StorageModule_ProvideDatabaseFactory create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static SmartStartDatabase provideDatabase(StorageModule instance, Context context) {
    // If the module's method returns null, checkNotNull throws with this message, so null is never
    // injected.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
