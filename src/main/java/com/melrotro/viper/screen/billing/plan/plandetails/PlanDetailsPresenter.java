/*
 * Presenter for the plan details screen, scoped per activity, which adds nothing to BasePresenter
 * and needs no dependencies.
 */
package com.melrotro.viper.screen.billing.plan.plandetails;

import com.melrotro.viper.mvp.BasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import javax.inject.Inject;

@PerActivity
class PlanDetailsPresenter extends BasePresenter<PlanDetailsView> {

  @Inject
  PlanDetailsPresenter() {
  }
}
