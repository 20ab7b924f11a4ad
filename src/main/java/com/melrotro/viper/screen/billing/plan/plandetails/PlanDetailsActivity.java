package com.melrotro.viper.screen.billing.plan.plandetails;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.f2prateek.dart.InjectExtra;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.screen.BaseToolbarActivity;
import com.melrotro.viper.screen.billing.plan.selectplan.SelectPlanViewHolder;

import javax.inject.Inject;

/**
 * Shows one service plan: name, description, price, the price before the discount and duration,
 * laid out as in the plan list.
 */
public class PlanDetailsActivity extends BaseToolbarActivity<PlanDetailsView, PlanDetailsPresenter>
        implements PlanDetailsView, InjectableActivity {

    @Inject
    PlanDetailsPresenter presenter;

    @InjectExtra
    Plan plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The row is already on screen, so tapping it leads nowhere.
        new SelectPlanViewHolder(findViewById(R.id.plan_container_linear_layout), position -> { }).bindElement(plan);
    }

    @NonNull
    @Override
    public PlanDetailsPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_plan_details;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.plan_details_title;
    }
}
