/*
 * Fills an Esp2VehicleStatusFragment's two injected fields from two providers, using Dagger's
 * MembersInjector contract. injectMembers first sets the inherited error dialog through
 * AbstractStatusFragment_MembersInjector, then sets the API manager through the static setter.
 */
package com.melrotro.viper.fragment;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Esp2VehicleStatusFragment_MembersInjector
    implements MembersInjector<Esp2VehicleStatusFragment> {
  private final Provider<ColtErrorDialog> coltErrorDialogProvider;

  private final Provider<ApiManager> apiManagerProvider;

  public Esp2VehicleStatusFragment_MembersInjector(
      Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<ApiManager> apiManagerProvider) {
    this.coltErrorDialogProvider = coltErrorDialogProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<Esp2VehicleStatusFragment> create(
      Provider<ColtErrorDialog> coltErrorDialogProvider, Provider<ApiManager> apiManagerProvider) {
    return new Esp2VehicleStatusFragment_MembersInjector(
        coltErrorDialogProvider, apiManagerProvider);
  }

  @Override
  public void injectMembers(Esp2VehicleStatusFragment instance) {
    AbstractStatusFragment_MembersInjector.injectColtErrorDialog(
        instance, coltErrorDialogProvider.get());
    // A fresh get() runs on every injectMembers call, and the dialog is set before this field.
    injectApiManager(instance, apiManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, usable without an injector instance.
   */
  public static void injectApiManager(
      Esp2VehicleStatusFragment instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
