/*
 * Callbacks the select-plan presenter makes on its view: show a load error, replace the plan list,
 * and navigate to promo entry or to plan details.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.mvp.BaseView;

import java.util.List;

interface SelectPlanView extends BaseView {

    void showError();

    void updatePlans(List<Plan> plans);

    void navigateToPromoCode();

    void navigateToPlanDetails(Plan plan);
}
