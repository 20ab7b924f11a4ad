/*
 * Dagger factory that builds SettingsManager from one provider of preferences and one of
 * ApiManager. get asks both providers on every call and passes the results to newInstance, which
 * calls the constructor, so each call to get constructs a new SettingsManager. create only wraps
 * the two providers.
 */
package com.melrotro.viper.manager;

import android.content.SharedPreferences;

import com.melrotro.viper.api.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public SettingsManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public SettingsManager get() {
    return newInstance(preferencesProvider.get(), apiManagerProvider.get());
  }

  public static SettingsManager_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<ApiManager> apiManagerProvider) {
    return new SettingsManager_Factory(preferencesProvider, apiManagerProvider);
  }

  public static SettingsManager newInstance(SharedPreferences preferences, ApiManager apiManager) {
    return new SettingsManager(preferences, apiManager);
  }
}
