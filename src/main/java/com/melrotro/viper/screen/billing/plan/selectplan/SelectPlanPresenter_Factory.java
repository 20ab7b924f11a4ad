/*
 * Supplies SelectPlanPresenter objects for Dagger. create stores a provider of
 * GetAvailablePlansUseCase. Each get call asks that provider for a use case and passes it to
 * newInstance, which calls the presenter's package-private constructor.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import com.melrotro.viper.interactor.usecase.billing.GetAvailablePlansUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectPlanPresenter_Factory implements Factory<SelectPlanPresenter> {
  private final Provider<GetAvailablePlansUseCase> getAvailablePlansUseCaseProvider;

  public SelectPlanPresenter_Factory(Provider<GetAvailablePlansUseCase> getAvailablePlansUseCaseProvider) {
    this.getAvailablePlansUseCaseProvider = getAvailablePlansUseCaseProvider;
  }

  @Override
  public SelectPlanPresenter get() {
    // The provider is queried on every get, so whether presenters share one use case depends on
    // that provider's scoping.
    return newInstance(getAvailablePlansUseCaseProvider.get());
  }

  public static SelectPlanPresenter_Factory create(
      Provider<GetAvailablePlansUseCase> getAvailablePlansUseCaseProvider) {
    return new SelectPlanPresenter_Factory(getAvailablePlansUseCaseProvider);
  }

  public static SelectPlanPresenter newInstance(GetAvailablePlansUseCase getAvailablePlansUseCase) {
    return new SelectPlanPresenter(getAvailablePlansUseCase);
  }
}
