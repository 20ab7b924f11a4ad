/*
 * View contract for plan details that declares no methods beyond BaseView.
 */
package com.melrotro.viper.screen.billing.plan.plandetails;

import com.melrotro.viper.mvp.BaseView;

interface PlanDetailsView extends BaseView {

}
