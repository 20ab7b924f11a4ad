/*
 * Builds the ApiManager from six collaborators: the ColtApi service interface, a Moshi instance,
 * the background ThreadExecutor, the PostExecutionThread, the RssiManager and a Retrofit converter
 * from raw ResponseBody to ErrorsModel. Each get() resolves all six providers and passes them, in
 * the order of the module method's parameters, to ManagerModule.provideApiManager. The result is
 * null-checked. Other factories here, such as the command and engine status manager factories,
 * take an ApiManager provider, so this factory is often at the bottom of their chains.
 */
package com.melrotro.viper.dependencies.module;

import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ManagerModule_ProvideApiManagerFactory implements Factory<ApiManager> {
  private final ManagerModule module;

  /**
   * Provider of the ColtApi service interface that the manager calls.
   */
  private final Provider<ColtApi> coltApiProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ThreadExecutor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  /**
   * Converter that parses an error ResponseBody into an ErrorsModel; its generic types must match
   * the binding exactly or the graph will not resolve.
   */
  private final Provider<Converter<ResponseBody, ErrorsModel>> converterProvider;

  public ManagerModule_ProvideApiManagerFactory(
      ManagerModule module,
      Provider<ColtApi> coltApiProvider,
      Provider<Moshi> moshiProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {
    this.module = module;
    this.coltApiProvider = coltApiProvider;
    this.moshiProvider = moshiProvider;
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ApiManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order; any provider with side effects runs in that order on every call.
    return provideApiManager(
        module,
        coltApiProvider.get(),
        moshiProvider.get(),
        executorProvider.get(),
        postExecutionThreadProvider.get(),
        rssiManagerProvider.get(),
        converterProvider.get());
  }

  /**
   * Stores the providers without calling them, so building this factory never constructs any
   * dependency.
   */
  public static ManagerModule_ProvideApiManagerFactory create(
      ManagerModule module,
      Provider<ColtApi> coltApiProvider,
      Provider<Moshi> moshiProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {
    return new ManagerModule_ProvideApiManagerFactory(
        module,
        coltApiProvider,
        moshiProvider,
        executorProvider,
        postExecutionThreadProvider,
        rssiManagerProvider,
        converterProvider);
  }

  /**
   * Static form usable without a factory instance. The argument order must match
   * ManagerModule.provideApiManager exactly; a null ApiManager makes checkNotNull throw with the
   * message shown.
   */
  public static ApiManager provideApiManager(
      ManagerModule instance,
      ColtApi coltApi,
      Moshi moshi,
      ThreadExecutor executor,
      PostExecutionThread postExecutionThread,
      RssiManager rssiManager,
      Converter<ResponseBody, ErrorsModel> converter) {
    return Preconditions.checkNotNull(
        instance.provideApiManager(
            coltApi, moshi, executor, postExecutionThread, rssiManager, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
