package com.melrotro.viper.fragment.viperconnect;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AirIdInfoInfoFragment}.
 *
 */
public final class AirIdInfoInfoFragment_MembersInjector
  implements MembersInjector<AirIdInfoInfoFragment> {

  private final Provider<ViperConnectInstallationModel> installationProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Stores the providers only; no value is fetched until injectMembers runs.
   */
  public AirIdInfoInfoFragment_MembersInjector(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ApiManager> apiManagerProvider) {
    this.installationProvider = installationProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public void injectMembers(AirIdInfoInfoFragment instance) {
    // Fields are set in this order, installation first. Each call fetches fresh values, so
    // injecting the same fragment twice replaces both fields.
    injectInstallation(instance, installationProvider.get());
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static MembersInjector<AirIdInfoInfoFragment> create(
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ApiManager> apiManagerProvider) {
    // Equivalent to the constructor; no provider is called here.
    return new AirIdInfoInfoFragment_MembersInjector(
        installationProvider, apiManagerProvider);
  }

  /**
   * Injects the {@code installation} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see AirIdInfoInfoFragment#installation
   */
  public static void injectInstallation(
      AirIdInfoInfoFragment instance, ViperConnectInstallationModel installation) {
    // A direct field write, so the fragment's field must stay visible to this package.
    instance.installation = installation;
  }

  /**
   * Injects the {@code apiManager} field of the given fragment.
   *
   * @param instance the fragment instance to inject members into
   * @see AirIdInfoInfoFragment#apiManager
   */
  public static void injectApiManager(
      AirIdInfoInfoFragment instance, ApiManager apiManager) {
    // Overwrites any earlier value without a check, null included.
    instance.apiManager = apiManager;
  }
}
