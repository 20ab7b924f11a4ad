/*
 * Dagger factory for DashboardPopupPreferenceRepository. get asks the Context provider for a
 * Context on each call and builds a new repository from it, while newInstance builds one from a
 * Context the caller already has.
 */
package com.melrotro.viper.repository.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardPopupPreferenceRepository_Factory implements Factory<DashboardPopupPreferenceRepository> {
  private final Provider<Context> contextProvider;

  public DashboardPopupPreferenceRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardPopupPreferenceRepository get() {
    return newInstance(contextProvider.get());
  }

  public static DashboardPopupPreferenceRepository_Factory create(Provider<Context> contextProvider) {
    return new DashboardPopupPreferenceRepository_Factory(contextProvider);
  }

  public static DashboardPopupPreferenceRepository newInstance(Context context) {
    return new DashboardPopupPreferenceRepository(context);
  }
}
