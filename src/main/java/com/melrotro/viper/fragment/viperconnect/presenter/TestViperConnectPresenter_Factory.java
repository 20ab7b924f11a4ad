/*
 * Assembles TestViperConnectPresenter objects from five providers: an Android Context, the
 * ApiManager, the VehicleManager, the installation model and a ReactiveLocationProvider from the
 * reactive location library. get requests one value from each provider per call and passes them in
 * that fixed order. create only stores the providers, and newInstance builds a presenter from
 * values the caller supplies. Nothing here checks the values, so whatever a provider returns
 * reaches the presenter constructor unchanged.
 */
package com.melrotro.viper.fragment.viperconnect.presenter;

import android.content.Context;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.manager.VehicleManager;
import com.melrotro.viper.model.ViperConnectInstallationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public final class TestViperConnectPresenter_Factory implements Factory<TestViperConnectPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<VehicleManager> vehicleManagerProvider;

  private final Provider<ViperConnectInstallationModel> installationProvider;

  /**
   * This is a Provider of a ReactiveLocationProvider, so get yields the location object itself,
   * not a location fix.
   */
  private final Provider<ReactiveLocationProvider> locationProvider;

  public TestViperConnectPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApiManager> apiManagerProvider, Provider<VehicleManager> vehicleManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ReactiveLocationProvider> locationProvider) {
    this.contextProvider = contextProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.installationProvider = installationProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public TestViperConnectPresenter get() {
    // The Context is requested first and the location provider last, following the constructor's
    // parameter order.
    return new TestViperConnectPresenter(contextProvider.get(), apiManagerProvider.get(), vehicleManagerProvider.get(), installationProvider.get(), locationProvider.get());
  }

  public static TestViperConnectPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApiManager> apiManagerProvider, Provider<VehicleManager> vehicleManagerProvider,
      Provider<ViperConnectInstallationModel> installationProvider,
      Provider<ReactiveLocationProvider> locationProvider) {
    return new TestViperConnectPresenter_Factory(contextProvider, apiManagerProvider, vehicleManagerProvider, installationProvider, locationProvider);
  }

  public static TestViperConnectPresenter newInstance(Context context, ApiManager apiManager,
      VehicleManager vehicleManager, ViperConnectInstallationModel installation,
      ReactiveLocationProvider locationProvider) {
    return new TestViperConnectPresenter(context, apiManager, vehicleManager, installation, locationProvider);
  }
}
