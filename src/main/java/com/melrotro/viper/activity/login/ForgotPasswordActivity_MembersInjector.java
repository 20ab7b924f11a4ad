/*
 * Supplies a ForgotPasswordActivity with its ApiManager. injectMembers takes an instance from the
 * held Provider on each call and passes it to the static injectApiManager, which assigns the
 * activity's apiManager field. The static setter can also be called directly with any ApiManager.
 */
package com.melrotro.viper.activity.login;

import com.melrotro.viper.api.ApiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ApiManager> apiManagerProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ApiManager> apiManagerProvider) {
    return new ForgotPasswordActivity_MembersInjector(apiManagerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    injectApiManager(instance, apiManagerProvider.get());
  }

  public static void injectApiManager(ForgotPasswordActivity instance, ApiManager apiManager) {
    instance.apiManager = apiManager;
  }
}
