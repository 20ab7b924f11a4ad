/*
 * Supplies SelectDashboardActivity with its three preference repositories. injectMembers takes one
 * value from each Provider and passes it to a public static setter that writes the matching field
 * on the activity. The same setters can therefore be called directly with any instance and value.
 * Because the setters assign the fields directly, those fields must be visible to this class, and
 * they are set only when injection runs, not at construction.
 */
package com.melrotro.viper.activity.onboarding;

import com.melrotro.viper.repository.preferences.DashboardPopupPreferenceRepository;
import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;
import com.melrotro.viper.repository.preferences.GlobalSettingsChangedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDashboardActivity_MembersInjector implements MembersInjector<SelectDashboardActivity> {
  /**
   * Held as providers, so a value is fetched only when injection runs.
   */
  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  private final Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider;

  private final Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider;

  public SelectDashboardActivity_MembersInjector(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
    this.dashboardPopupPreferenceRepositoryProvider = dashboardPopupPreferenceRepositoryProvider;
    this.globalSettingsChangedPreferenceRepositoryProvider = globalSettingsChangedPreferenceRepositoryProvider;
  }

  /**
   * Takes the same three providers in the constructor's order and returns them wrapped as a
   * MembersInjector.
   */
  public static MembersInjector<SelectDashboardActivity> create(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider,
      Provider<DashboardPopupPreferenceRepository> dashboardPopupPreferenceRepositoryProvider,
      Provider<GlobalSettingsChangedPreferenceRepository> globalSettingsChangedPreferenceRepositoryProvider) {
    return new SelectDashboardActivity_MembersInjector(dashboardPreferenceRepositoryProvider, dashboardPopupPreferenceRepositoryProvider, globalSettingsChangedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectDashboardActivity instance) {
    // The three repositories are fetched and assigned in this order. If a provider throws, the
    // later fields stay unset.
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
    injectDashboardPopupPreferenceRepository(instance, dashboardPopupPreferenceRepositoryProvider.get());
    injectGlobalSettingsChangedPreferenceRepository(instance, globalSettingsChangedPreferenceRepositoryProvider.get());
  }

  /**
   * Overwrites any value already in the field. Passing null stores null.
   */
  public static void injectDashboardPreferenceRepository(SelectDashboardActivity instance,
      DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }

  public static void injectDashboardPopupPreferenceRepository(SelectDashboardActivity instance,
      DashboardPopupPreferenceRepository dashboardPopupPreferenceRepository) {
    instance.dashboardPopupPreferenceRepository = dashboardPopupPreferenceRepository;
  }

  public static void injectGlobalSettingsChangedPreferenceRepository(
      SelectDashboardActivity instance,
      GlobalSettingsChangedPreferenceRepository globalSettingsChangedPreferenceRepository) {
    instance.globalSettingsChangedPreferenceRepository = globalSettingsChangedPreferenceRepository;
  }
}
