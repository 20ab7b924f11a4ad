/*
 * Dagger factory for the base SharedPreferencesRepository. get builds a new instance from the
 * provider's Context on each call, and newInstance builds one from a Context supplied directly. No
 * instance is kept between calls.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesRepository_Factory implements Factory<SharedPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesRepository get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesRepository_Factory(contextProvider);
  }

  public static SharedPreferencesRepository newInstance(Context context) {
    return new SharedPreferencesRepository(context);
  }
}
