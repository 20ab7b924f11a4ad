/*
 * Fills the presenter field of a SelectPlanActivity for Dagger. create wraps a provider, and each
 * injectMembers call takes one presenter from it and passes that presenter to injectPresenter,
 * which assigns the activity's field directly.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SelectPlanActivity_MembersInjector implements MembersInjector<SelectPlanActivity> {
  private final Provider<SelectPlanPresenter> presenterProvider;

  public SelectPlanActivity_MembersInjector(Provider<SelectPlanPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectPlanActivity> create(
      Provider<SelectPlanPresenter> presenterProvider) {
    return new SelectPlanActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SelectPlanActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Takes Object and casts it, so a wrong type only fails at run time with a ClassCastException.
   */
  public static void injectPresenter(
      SelectPlanActivity instance, Object presenter) {
    instance.presenter = (SelectPlanPresenter) presenter;
  }
}
