/*
 * Shows the service plans that the presenter supplies as a vertical list. Plan taps and the
 * promo-code button go to the presenter, which answers through updatePlans, showError,
 * navigateToPromoCode and navigateToPlanDetails. The chosen plan is handed on as the required
 * extra of the details screen.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.screen.BaseToolbarActivity;
import com.melrotro.viper.utils.AppUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the service plans the presenter loads; a tapped plan opens its details, and the promo-code
 * button opens the promo-code screen.
 */
public class SelectPlanActivity extends BaseToolbarActivity<SelectPlanView, SelectPlanPresenter>
        implements SelectPlanView, InjectableActivity {

    @Inject
    SelectPlanPresenter presenter;

    @BindView(R.id.select_plan_plans_recycler_view)
    RecyclerView plansRecyclerView;

    /**
     * Made with the activity, so plans that arrive while onCreate still runs have a place to go.
     */
    private final SelectPlanAdapter adapter = new SelectPlanAdapter(plan -> presenter.onPlanClicked(plan));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout manager is set before the adapter, because a RecyclerView without one lays
        // out no rows.
        plansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        plansRecyclerView.setAdapter(adapter);
        // presenter::onPromoCodeClicked reads the presenter field right here, so it must already
        // be injected, and a null would throw at once. The adapter's lambda is different: it reads
        // the field only when a row is tapped.
        onClick(R.id.select_plan_promo_code_button, presenter::onPromoCodeClicked);
    }

    @NonNull
    @Override
    public SelectPlanPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_plan;
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.select_plan_title;
    }

    @Override
    public void showError() {
        AppUtils.showRequestFailureToast(this);
    }

    @Override
    public void updatePlans(List<Plan> plans) {
        adapter.setElements(plans);
    }

    @Override
    public void navigateToPromoCode() {
        navigate(state -> state.gotoPromoCodeActivity().build());
    }

    @Override
    public void navigateToPlanDetails(Plan plan) {
        navigate(state -> state.gotoPlanDetailsActivity().plan(plan).build());
    }
}
