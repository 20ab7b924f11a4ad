/*
 * Turns ManagerModule.provideNgmmManager into a Factory. Every get() takes a Context from its
 * provider, passes it to the module and refuses a null result.
 */
package com.melrotro.viper.dependencies.module;

import android.content.Context;

import com.melrotro.viper.manager.NgmmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideNgmmManagerFactory implements Factory<NgmmManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideNgmmManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NgmmManager get() {
    // The Context is resolved per call rather than captured at construction, so the factory can be
    // built before a Context is available.
    return provideNgmmManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideNgmmManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvideNgmmManagerFactory(module, contextProvider);
  }

  public static NgmmManager provideNgmmManager(ManagerModule instance, Context context) {
    // A null manager causes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNgmmManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
