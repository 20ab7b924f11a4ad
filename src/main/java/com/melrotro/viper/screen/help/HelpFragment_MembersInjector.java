/*
 * Injects DashboardPreferenceRepository into HelpFragment's field. injectMembers pulls one value
 * from the provider per call and writes it through the static setter, which assigns the
 * package-visible field directly. The fragment's tutorial handler uses this field, so injection
 * must happen before a tap.
 */
package com.melrotro.viper.screen.help;

import com.melrotro.viper.repository.preferences.DashboardPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider;

  public HelpFragment_MembersInjector(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider) {
    this.dashboardPreferenceRepositoryProvider = dashboardPreferenceRepositoryProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<DashboardPreferenceRepository> dashboardPreferenceRepositoryProvider) {
    return new HelpFragment_MembersInjector(dashboardPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectDashboardPreferenceRepository(instance, dashboardPreferenceRepositoryProvider.get());
  }

  public static void injectDashboardPreferenceRepository(
      HelpFragment instance, DashboardPreferenceRepository dashboardPreferenceRepository) {
    instance.dashboardPreferenceRepository = dashboardPreferenceRepository;
  }
}
