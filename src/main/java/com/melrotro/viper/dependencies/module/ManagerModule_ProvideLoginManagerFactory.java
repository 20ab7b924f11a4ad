/*
 * Wires LoginManager construction to four upstream bindings: the ColtApi and DcsApi REST
 * interfaces, the ApiManager, and a converter from an error ResponseBody to an ErrorsModel. The
 * factory keeps only providers, so nothing is resolved until get() runs. Then all four are fetched
 * in parameter order and handed to ManagerModule.provideLoginManager, whose result must be
 * non-null.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.api.rest.DcsApi;
import com.melrotro.viper.manager.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ManagerModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final ManagerModule module;

  private final Provider<ColtApi> coltApiProvider;

  private final Provider<DcsApi> dcsApiProvider;

  private final Provider<ApiManager> apiManagerProvider;

  /**
   * Converter that turns an error ResponseBody into an ErrorsModel; its generic types must match
   * the binding that supplies it exactly.
   */
  private final Provider<Converter<ResponseBody, ErrorsModel>> converterProvider;

  public ManagerModule_ProvideLoginManagerFactory(ManagerModule module,
      Provider<ColtApi> coltApiProvider, Provider<DcsApi> dcsApiProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {
    this.module = module;
    this.coltApiProvider = coltApiProvider;
    this.dcsApiProvider = dcsApiProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public LoginManager get() {
    // Each call asks every provider again, so whether instances are reused depends on how those
    // providers are bound.
    return provideLoginManager(module, coltApiProvider.get(), dcsApiProvider.get(), apiManagerProvider.get(), converterProvider.get());
  }

  public static ManagerModule_ProvideLoginManagerFactory create(ManagerModule module,
      Provider<ColtApi> coltApiProvider, Provider<DcsApi> dcsApiProvider,
      Provider<ApiManager> apiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {
    return new ManagerModule_ProvideLoginManagerFactory(module, coltApiProvider, dcsApiProvider, apiManagerProvider, converterProvider);
  }

  public static LoginManager provideLoginManager(ManagerModule instance, ColtApi coltApi,
      DcsApi dcsApi, ApiManager apiManager, Converter<ResponseBody, ErrorsModel> converter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLoginManager(coltApi, dcsApi, apiManager, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
