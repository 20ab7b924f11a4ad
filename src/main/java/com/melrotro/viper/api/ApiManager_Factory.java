/*
 * Builds ApiManager instances from six injected providers under Dagger's Factory contract. The
 * constructor or create() only stores the providers. Each get() call then pulls one value from
 * every provider and passes them, in a fixed order, to the ApiManager constructor. newInstance()
 * does the same with values that are already resolved, and skips the providers.
 */
package com.melrotro.viper.api;

import com.melrotro.viper.api.json.response.dccs.ErrorsModel;
import com.melrotro.viper.api.rest.ColtApi;
import com.melrotro.viper.manager.RssiManager;
import com.melrotro.viper.rx.executor.PostExecutionThread;
import com.melrotro.viper.rx.executor.ThreadExecutor;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ApiManager_Factory implements Factory<ApiManager> {
  private final Provider<ColtApi> coltApiProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RssiManager> rssiManagerProvider;

  /**
   * Supplies the converter that ApiManager receives for turning an error ResponseBody into an
   * ErrorsModel.
   */
  private final Provider<Converter<ResponseBody, ErrorsModel>> converterProvider;

  public ApiManager_Factory(
      Provider<ColtApi> coltApiProvider,
      Provider<Moshi> moshiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {  
    this.coltApiProvider = coltApiProvider;
    this.moshiProvider = moshiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.rssiManagerProvider = rssiManagerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ApiManager get() {  
    // Nothing here caches the result, so each call builds a new ApiManager and asks every provider
    // again; the argument order must stay aligned with the ApiManager constructor's parameter
    // order.
    return new ApiManager(
        coltApiProvider.get(),
        moshiProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        rssiManagerProvider.get(),
        converterProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it only stores the providers and resolves
   * none of them until get() runs.
   */
  public static ApiManager_Factory create(
      Provider<ColtApi> coltApiProvider,
      Provider<Moshi> moshiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RssiManager> rssiManagerProvider,
      Provider<Converter<ResponseBody, ErrorsModel>> converterProvider) {  
    return new ApiManager_Factory(
        coltApiProvider,
        moshiProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        rssiManagerProvider,
        converterProvider);
  }

  /** Proxies {@link ApiManager#ApiManager(ColtApi, Moshi, ThreadExecutor, PostExecutionThread, RssiManager, Converter)}. */
  public static ApiManager newInstance(
      ColtApi coltApi,
      Moshi moshi,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      RssiManager rssiManager,
      Converter<ResponseBody, ErrorsModel> converter) {
    // Resolves nothing: the given values go straight to the ApiManager constructor, so a null
    // argument reaches it unchanged.
    return new ApiManager(
        coltApi, moshi, threadExecutor, postExecutionThread, rssiManager, converter);
  }
}
