/*
 * Builds TemperatureCachePreference instances. get asks the held provider for a Context on each
 * call and passes it to the constructor, while newInstance does the same with a Context given
 * directly. create only wraps a provider in a new factory.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemperatureCachePreference_Factory implements Factory<TemperatureCachePreference> {
  private final Provider<Context> contextProvider;

  public TemperatureCachePreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TemperatureCachePreference get() {
    return new TemperatureCachePreference(contextProvider.get());
  }

  public static TemperatureCachePreference_Factory create(Provider<Context> contextProvider) {
    return new TemperatureCachePreference_Factory(contextProvider);
  }

  public static TemperatureCachePreference newInstance(Context context) {
    return new TemperatureCachePreference(context);
  }
}
