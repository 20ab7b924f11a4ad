/*
 * Dagger factory for DashboardPreferenceRepository. Each get call fetches a Context from the
 * provider and constructs a new repository, and newInstance does the same from a Context passed in
 * directly. The factory keeps no instance between calls.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPreferenceRepository_Factory implements Factory<DashboardPreferenceRepository> {
  private final Provider<Context> contextProvider;

  public DashboardPreferenceRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardPreferenceRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DashboardPreferenceRepository_Factory create(Provider<Context> contextProvider) {
    return new DashboardPreferenceRepository_Factory(contextProvider);
  }

  public static DashboardPreferenceRepository newInstance(Context context) {
    return new DashboardPreferenceRepository(context);
  }
}
