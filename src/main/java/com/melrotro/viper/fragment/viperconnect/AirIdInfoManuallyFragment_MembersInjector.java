package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AirIdInfoManuallyFragment}.
 *
 */
public final class AirIdInfoManuallyFragment_MembersInjector
  implements MembersInjector<AirIdInfoManuallyFragment> {

  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public AirIdInfoManuallyFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.installationProvider = installationProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(AirIdInfoManuallyFragment instance) {
    // Sets installation before apiManager. Both providers are asked on every call, so repeated
    // injection replaces both fields with new values.
    injectInstallation(instance, installationProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static MembersInjector<AirIdInfoManuallyFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ApiManager> apiManagerProvider) {
    // Behaves like the constructor; neither provider is called.
    return new AirIdInfoManuallyFragment_MembersInjector(
        installationProvider, apiManagerProvider);
  }

  /**
   * Injects the {@code installation} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see AirIdInfoManuallyFragment#installation
   */
  public static void injectInstallation(
      AirIdInfoManuallyFragment instance, ViperConnectInstallationModel installation) {
    // Assigns the field directly, so it must remain visible within this package.
    instance.installation = installation;
  }

  /**
   * Injects the {@code apiManager} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see AirIdInfoManuallyFragment#apiManager
   */
  public static void injectApiManager(
      AirIdInfoManuallyFragment instance, ApiManager apiManager) {
    // Replaces any earlier value unchecked, null included.
    instance.apiManager = apiManager;
  }
}
