/*
 * Dagger members injector for UsageFragment. create stores providers for the installation model
 * and the UsagePresenter. injectMembers fetches one value from each and writes it into the
 * fragment's installation and usagePresenter fields through the two static setters.
 */
package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.fragment.viperconnect.presenter.UsagePresenter;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageFragment_MembersInjector implements MembersInjector<UsageFragment> {
  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<UsagePresenter> usagePresenterProvider;

  public UsageFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<UsagePresenter> usagePresenterProvider) {
    this.installationProvider = installationProvider;
    this.usagePresenterProvider = usagePresenterProvider;
  }

  public static MembersInjector<UsageFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<UsagePresenter> usagePresenterProvider) {
    return new UsageFragment_MembersInjector(installationProvider, usagePresenterProvider);
  }

  @Override
  public void injectMembers(UsageFragment instance) {
    // Installation is set before the presenter; an exception from either provider stops injection
    // at that point.
    injectInstallation(instance, installationProvider.get());
    injectUsagePresenter(instance, usagePresenterProvider.get());
  }

  public static void injectInstallation(UsageFragment instance,
      ViperConnectInstallationModel installation) {
    instance.installation = installation;
  }

  /**
   * Callable without an injector, so the presenter can be assigned on its own.
   */
  public static void injectUsagePresenter(UsageFragment instance, UsagePresenter usagePresenter) {
    instance.usagePresenter = usagePresenter;
  }
}
