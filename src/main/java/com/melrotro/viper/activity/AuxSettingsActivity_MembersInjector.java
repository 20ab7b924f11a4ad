/*
 * Assigns the GlobalSettingsChangedPreferenceRepository dependency to an AuxSettingsActivity:
 * injectMembers pulls one instance from the stored Provider and hands it to the static setter,
 * which writes the activity's field directly.
 */
package com.melrotro.viper.activity;

import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuxSettingsActivity_MembersInjector implements MembersInjector<AuxSettingsActivity> {
  /**
   * Queried once per injectMembers call, so each injection gets whatever instance the provider
   * supplies at that moment.
   */
  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

  public AuxSettingsActivity_MembersInjector(Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
  }

  public static MembersInjector<AuxSettingsActivity> create(Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    return new AuxSettingsActivity_MembersInjector(globalSettingsChangedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(AuxSettingsActivity instance) {
    injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
  }

  public static void injectGlobalSettingsChangedPreferenceRepository(AuxSettingsActivity instance, GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    // A direct field write, so this activity field must stay non-private and reachable from this
    // package for the assignment to compile.
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }
}
