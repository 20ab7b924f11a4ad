/*
 * Drives the plan selection screen. Attaching a view starts the available-plans use case, and each
 * list it emits is pushed to the view. Promo-code and plan clicks become navigation calls. Every
 * call to the view goes through the base class's withView.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import com.google.common.collect.Lists;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.billing.GetAvailablePlansUseCase;
import com.melrotro.viper.mvp.LoadDataBasePresenter;
import com.melrotro.viper.mvp.PerActivity;

import java.util.List;

import javax.inject.Inject;

@PerActivity
class SelectPlanPresenter extends LoadDataBasePresenter<SelectPlanView> {

  private final GetAvailablePlansUseCase getAvailablePlansUseCase;

  @Inject
  SelectPlanPresenter(GetAvailablePlansUseCase getAvailablePlansUseCase) {
    this.getAvailablePlansUseCase = getAvailablePlansUseCase;
  }

  @Override
  public void attachView(SelectPlanView view){
      // The base class receives the view before the load is subscribed below.
      super.attachView(view);

    getAvailablePlansUseCase.prepare("TODO");
    // The subscription is made on every attachView call, so attaching a view again starts a new
    // plans request.
    subscribe(getAvailablePlansUseCase, new GetAvailablePlansObservableSubscriber());
  }

  void onPromoCodeClicked() {
    withView(SelectPlanView::navigateToPromoCode);
  }

  void onPlanClicked(Plan plan) {
    withView(view -> view.navigateToPlanDetails(plan));
  }

   /**
    * A non-static inner class, so its callbacks can reach the presenter's withView.
    */
   class GetAvailablePlansObservableSubscriber extends DefaultObservableSubscriber<List<Plan>> {

    private List<Plan> plans = Lists.newArrayList();

    @Override
    public void onError(Throwable e) {
      // Every error triggers the same showError call, and no detail from the throwable reaches the
      // view.
      withView(SelectPlanView::showError);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(List<Plan> plans) {
      // Copies the emitted list, so later changes to the source list do not alter the list handed
      // to the view.
      this.plans = Lists.newArrayList(plans);
      withView(view -> view.updatePlans(this.plans));
    }
  }
}
