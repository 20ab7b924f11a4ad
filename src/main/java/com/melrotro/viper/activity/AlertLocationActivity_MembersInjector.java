/*
 * Supplies an AlertLocationActivity with its MapManager by pulling one from a Provider and writing
 * it into the activity's field.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.manager.MapManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertLocationActivity_MembersInjector implements MembersInjector<AlertLocationActivity> {
  private final Provider<MapManager> mapManagerProvider;

  public AlertLocationActivity_MembersInjector(Provider<MapManager> mapManagerProvider) {
    this.mapManagerProvider = mapManagerProvider;
  }

  public static MembersInjector<AlertLocationActivity> create(
      Provider<MapManager> mapManagerProvider) {
    return new AlertLocationActivity_MembersInjector(mapManagerProvider);
  }

  @Override
  public void injectMembers(AlertLocationActivity instance) {
    // get() is called on every injection, so the provider's own scoping decides whether the
    // activity receives a shared or a fresh MapManager.
    injectMapManager(instance, mapManagerProvider.get());
  }

  /**
   * Being static, this lets a caller set the field directly with an instance it already has,
   * without a provider.
   */
  public static void injectMapManager(AlertLocationActivity instance, MapManager mapManager) {
    instance.mapManager = mapManager;
  }
}
