/*
 * Dagger factory for GlobalSettingsChangedPreferenceRepository. Calling get pulls a Context from
 * the provider and constructs a fresh repository every time. newInstance constructs one from a
 * supplied Context, and create wraps a provider in a new factory.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalSettingsChangedPreferenceRepository_Factory implements Factory<GlobalSettingsChangedPreferenceRepository> {
  private final Provider<Context> contextProvider;

  public GlobalSettingsChangedPreferenceRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalSettingsChangedPreferenceRepository get() {
    return newInstance(contextProvider.get());
  }

  public static GlobalSettingsChangedPreferenceRepository_Factory create(Provider<Context> contextProvider) {
    return new GlobalSettingsChangedPreferenceRepository_Factory(contextProvider);
  }

  public static GlobalSettingsChangedPreferenceRepository newInstance(Context context) {
    return new GlobalSettingsChangedPreferenceRepository(context);
  }
}
