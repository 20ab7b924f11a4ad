/*
 * Fills the presenter field of a PlanDetailsActivity for Dagger. create wraps a provider, and each
 * injectMembers call takes one presenter from that provider and passes it to injectPresenter,
 * which writes it straight into the activity's field.
 */
package com.melrotro.viper.screen.billing.plan.plandetails;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PlanDetailsActivity_MembersInjector implements MembersInjector<PlanDetailsActivity> {
  private final Provider<PlanDetailsPresenter> presenterProvider;

  public PlanDetailsActivity_MembersInjector(Provider<PlanDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlanDetailsActivity> create(
      Provider<PlanDetailsPresenter> presenterProvider) {
    return new PlanDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlanDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast here. A value that is not a PlanDetailsPresenter
   * therefore fails at run time with a ClassCastException, not at compile time.
   */
  public static void injectPresenter(
      PlanDetailsActivity instance, Object presenter) {
    instance.presenter = (PlanDetailsPresenter) presenter;
  }
}
