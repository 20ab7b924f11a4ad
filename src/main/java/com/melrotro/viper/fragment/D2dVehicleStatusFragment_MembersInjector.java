/*
 * Fills a D2dVehicleStatusFragment's injected fields from five providers, using Dagger's
 * MembersInjector contract. The constructor and create only keep the providers. Each injectMembers
 * call asks every provider for an instance and passes it to a setter. The error dialog goes first,
 * through AbstractStatusFragment_MembersInjector, because that field belongs to the parent class.
 * The four fields the fragment itself declares follow. The static setters only assign, so they can
 * be called one at a time with any value.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.manager.GlobalBluetoothManager;
import com.melrotro.viper.manager.NgmmCommandManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class D2dVehicleStatusFragment_MembersInjector
    implements MembersInjector<D2dVehicleStatusFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call does its own get(); whether
   * that yields a new or a shared object depends on how the provider is scoped.
   */
  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<NgmmCommandManager> ngmmCommandManagerProvider;

  private final Provider<GlobalBluetoothManager> globalBluetoothManagerProvider;

  private final Provider<DcsApi> dcsApiProvider;

  public D2dVehicleStatusFragment_MembersInjector(
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<DcsApi> dcsApiProvider) {
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.ngmmCommandManagerProvider = ngmmCommandManagerProvider;
    this.globalBluetoothManagerProvider = globalBluetoothManagerProvider;
    this.dcsApiProvider = dcsApiProvider;
  }

  /**
   * Behaves exactly like the constructor and returns it typed as the interface.
   */
  public static MembersInjector<D2dVehicleStatusFragment> create(
      Provider<ColtErrorDialog> coltErrorDialogProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<NgmmCommandManager> ngmmCommandManagerProvider,
      Provider<GlobalBluetoothManager> globalBluetoothManagerProvider,
      Provider<DcsApi> dcsApiProvider) {
    return new D2dVehicleStatusFragment_MembersInjector(
        coltErrorDialogProvider,
        apiManagerProvider,
        ngmmCommandManagerProvider,
        globalBluetoothManagerProvider,
        dcsApiProvider);
  }

  @Override
  public void injectMembers(D2dVehicleStatusFragment instance) {
    // The inherited field is set before the subclass's own fields.
    AbstractStatusFragment_MembersInjector.injectColtErrorDialog(
        instance, coltErrorDialogProvider.get());
    // The gets run in this order, so a provider that throws leaves the earlier fields assigned and
    // the later ones untouched.
    injectApiManager(instance, apiManagerProvider.get());
    injectNgmmCommandManager(instance, ngmmCommandManagerProvider.get());
    injectGlobalBluetoothManager(instance, globalBluetoothManagerProvider.get());
    injectDcsApi(instance, dcsApiProvider.get());
  }

  /**
   * Plain assignment with no check, so a null argument leaves the field null; the field must be
   * visible within this package for this to compile.
   */
  public static void injectApiManager(D2dVehicleStatusFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }

  public static void injectNgmmCommandManager(
      D2dVehicleStatusFragment instance, NgmmCommandManager ngmmCommandManager) {
    instance.ngmmCommandManager = ngmmCommandManager;
  }

  public static void injectGlobalBluetoothManager(
      D2dVehicleStatusFragment instance, GlobalBluetoothManager globalBluetoothManager) {
    instance.globalBluetoothManager = globalBluetoothManager;
  }

  public static void injectDcsApi(D2dVehicleStatusFragment instance, DcsApi dcsApi) {
    instance.dcsApi = dcsApi;
  }
}
