/*
 * Builds AdvertisementManager instances from three providers: an API manager, a download API and
 * an advertisement DAO. Both create and the constructor only store the providers. Each get call
 * then reads every provider and passes the results to newInstance.
 */
package com.melrotro.viper.manager;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.DownloadApi;
import com.melrotro.viper.model.store.dao.AdvertisementDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvertisementManager_Factory implements Factory<AdvertisementManager> {
  private final Provider<ApiManager> apiProvider;

  private final Provider<DownloadApi> downloadApiProvider;

  private final Provider<AdvertisementDao> daoProvider;

  public AdvertisementManager_Factory(Provider<ApiManager> apiProvider,
      Provider<DownloadApi> downloadApiProvider, Provider<AdvertisementDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.downloadApiProvider = downloadApiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Each call asks the providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(apiProvider.get(), downloadApiProvider.get(), daoProvider.get());
  }

  public static AdvertisementManager_Factory create(Provider<ApiManager> apiProvider,
      Provider<DownloadApi> downloadApiProvider, Provider<AdvertisementDao> daoProvider) {
    return new AdvertisementManager_Factory(apiProvider, downloadApiProvider, daoProvider);
  }

  public static AdvertisementManager newInstance(ApiManager apiManager,
      DownloadApi downloadApi, AdvertisementDao dao) {
    return new AdvertisementManager(apiManager, downloadApi, dao);
  }
}
