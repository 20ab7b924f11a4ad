/*
 * Supplies the DcsApi field of a QueuedDcsRequestService: injectMembers takes a value from the
 * provider when it runs and assigns it through injectDcsApi, which writes the field directly.
 */
package com.melrotro.viper.service;

import com.melrotro.viper.api.rest.DcsApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueuedDcsRequestService_MembersInjector
    implements MembersInjector<QueuedDcsRequestService> {
  private final Provider<DcsApi> dcsApiProvider;

  public QueuedDcsRequestService_MembersInjector(Provider<DcsApi> dcsApiProvider) {
    this.dcsApiProvider = dcsApiProvider;
  }

  public static MembersInjector<QueuedDcsRequestService> create(Provider<DcsApi> dcsApiProvider) {
    return new QueuedDcsRequestService_MembersInjector(dcsApiProvider);
  }

  @Override
  public void injectMembers(QueuedDcsRequestService instance) {
    // The provider is read on each injection, so every service instance gets whatever it returns
    // at that moment.
    injectDcsApi(instance, dcsApiProvider.get());
  }

  public static void injectDcsApi(QueuedDcsRequestService instance, DcsApi dcsApi) {
    instance.dcsApi = dcsApi;
  }
}
