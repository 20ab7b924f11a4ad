/*
 * Adapts a list of Plan objects to RecyclerView rows. Each row is inflated from item_plan and
 * wrapped in a SelectPlanViewHolder. A tap on a row is turned back into its Plan and passed to the
 * listener supplied at construction.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrotro.viper.R;
import com.melrotro.viper.api.json.plan.Plan;
import com.melrotro.viper.view.widget.recyclerview.RecyclerViewItemClickListener;
import com.melrotro.viper.view.widget.recyclerview.RecyclerViewListAdapter;

public class SelectPlanAdapter extends RecyclerViewListAdapter<Plan, SelectPlanViewHolder> {

  private RecyclerViewItemClickListener<Plan> itemClickListener;

  public SelectPlanAdapter(RecyclerViewItemClickListener<Plan> itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public SelectPlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    View view = inflater.inflate(R.layout.item_plan, viewGroup, false);
    // The position is converted to a Plan through getElement when the click happens, not when the
    // row is created. The listener therefore receives whatever element sits at that position in
    // the adapter's current list.
    return new SelectPlanViewHolder(view, position -> itemClickListener.onClick(getElement(position)));
  }
}
