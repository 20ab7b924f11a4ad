/*
 * Sets UpdateDCSServer's dcsApi field from a Provider. This runs when AndroidInjection.inject is
 * called in the service's onCreate. Each injectMembers call asks the provider for a DcsApi afresh.
 */
package com.melrotro.viper.service;

import com.melrotro.viper.api.rest.DcsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateDCSServer_MembersInjector implements MembersInjector<UpdateDCSServer> {
  private final Provider<DcsApi> dcsApiProvider;

  public UpdateDCSServer_MembersInjector(Provider<DcsApi> dcsApiProvider) {
    this.dcsApiProvider = dcsApiProvider;
  }

  public static MembersInjector<UpdateDCSServer> create(Provider<DcsApi> dcsApiProvider) {
    return new UpdateDCSServer_MembersInjector(dcsApiProvider);
  }

  @Override
  public void injectMembers(UpdateDCSServer instance) {
    injectDcsApi(instance, dcsApiProvider.get());
  }

  public static void injectDcsApi(UpdateDCSServer instance, DcsApi dcsApi) {
    // The field is written directly, so dcsApi must stay non-private.
    instance.dcsApi = dcsApi;
  }
}
