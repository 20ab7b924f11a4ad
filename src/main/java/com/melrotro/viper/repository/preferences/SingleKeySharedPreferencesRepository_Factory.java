/*
 * Dagger factory for SingleKeySharedPreferencesRepository that takes both a Context provider and a
 * String provider for the key. Each get call queries both providers, Context first, and constructs
 * a new repository, and newInstance does the same from values passed in. create wraps the two
 * providers in a new factory.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleKeySharedPreferencesRepository_Factory implements Factory<SingleKeySharedPreferencesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<String> keyProvider;

  public SingleKeySharedPreferencesRepository_Factory(Provider<Context> contextProvider,
      Provider<String> keyProvider) {
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public SingleKeySharedPreferencesRepository get() {
    return newInstance(contextProvider.get(), keyProvider.get());
  }

  public static SingleKeySharedPreferencesRepository_Factory create(
      Provider<Context> contextProvider, Provider<String> keyProvider) {
    return new SingleKeySharedPreferencesRepository_Factory(contextProvider, keyProvider);
  }

  public static SingleKeySharedPreferencesRepository newInstance(Context context, String key) {
    return new SingleKeySharedPreferencesRepository(context, key);
  }
}
