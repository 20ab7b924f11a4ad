/*
 * Sets the REST API client on a DiagnosticsHistoryFragment for Dagger. Each injectMembers call
 * takes one value from the provider and assigns it through injectDcsApi.
 */
package com.melrotro.viper.fragment.diagnostics;

import com.melrotro.viper.api.rest.DcsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosticsHistoryFragment_MembersInjector implements MembersInjector<DiagnosticsHistoryFragment> {
  private final Provider<DcsApi> dcsApiProvider;

  public DiagnosticsHistoryFragment_MembersInjector(Provider<DcsApi> dcsApiProvider) {
    this.dcsApiProvider = dcsApiProvider;
  }

  public static MembersInjector<DiagnosticsHistoryFragment> create(
      Provider<DcsApi> dcsApiProvider) {
    return new DiagnosticsHistoryFragment_MembersInjector(dcsApiProvider);
  }

  @Override
  public void injectMembers(DiagnosticsHistoryFragment instance) {
    // The provider is asked again on each injection, so reinjecting may replace the fragment's
    // client.
    injectDcsApi(instance, dcsApiProvider.get());
  }

  public static void injectDcsApi(DiagnosticsHistoryFragment instance, DcsApi dcsApi) {
    instance.dcsApi = dcsApi;
  }
}
