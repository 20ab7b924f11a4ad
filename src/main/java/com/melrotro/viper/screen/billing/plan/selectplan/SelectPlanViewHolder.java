package com.melrotro.viper.screen.billing.plan.selectplan;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.utils.TextViews;
import com.melrotro.viper.view.widget.recyclerview.RecyclerViewHolder;

/**
 * Row holder for one plan. The constructor binds the row's text views and the years label, strikes
 * through the original-price view and keeps the click listener. bindElement fills the views from a
 * Plan, and a tap on the row container is forwarded to the stored listener.
 */
public class SelectPlanViewHolder extends RecyclerViewHolder<Plan> {

    @BindView(R.id.plan_name_text_view)
    TextView nameTextView;
    @BindView(R.id.plan_description_text_view)
    TextView descriptionTextView;
    @BindView(R.id.plan_price_text_view)
    TextView priceTextView;
    @BindView(R.id.plan_original_price_text_view)
    TextView originalPriceTextView;
    @BindView(R.id.plan_duration_text_view)
    TextView durationTextView;

    @BindString(R.string.select_plan_years)
    String years;

    private OnClickListener clickListener;

    /**
     * %d requires an integral duration, and %s takes the years label.
     */
    private static final String DURATION_FORMAT = "(%d %s)";

    public SelectPlanViewHolder(View itemView, OnClickListener itemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The strike-through is applied once per holder, not per bind, because the same view is
        // reused for different plans.
        TextViews.addStrikeThrough(originalPriceTextView);
        this.clickListener = itemClickListener;
    }

    @Override
    public void bindElement(Plan plan) {
        nameTextView.setText(plan.getName());
        descriptionTextView.setText(plan.getDescription());

        // String.valueOf prints the raw number, with no currency symbol or rounding applied.
        priceTextView.setText(String.valueOf(plan.getPrice()));
        // The plan's discount value is what appears in the struck-through original-price view.
        originalPriceTextView.setText(String.valueOf(plan.getDiscount()));
        // For a plan with duration 2, this shows "(2 " followed by the years string and ")".
        // String.format uses the default locale for the digits.
        durationTextView.setText(String.format(DURATION_FORMAT, plan.getDuration(), years));
    }

    @OnClick(R.id.plan_container_linear_layout)
    public void onPlanClicked() {
        // Passes the stored listener to the base class's notifyClickListener.
        notifyClickListener(clickListener);
    }
}
