/*
 * Binds the select-plan activity's plan RecyclerView on top of the toolbar bindings of its
 * superclass, and clears that field again on unbind.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.screen.BaseToolbarActivity_ViewBinding;

public class SelectPlanActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SelectPlanActivity target;

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlanActivity_ViewBinding(SelectPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent from the layout or the view is not a RecyclerView. The quoted
    // field name appears in that error message.
    target.plansRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_plan_plans_recycler_view, "field 'plansRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectPlanActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plansRecyclerView = null;

    // This class clears its own field before the superclass clears the toolbar bindings.
    super.unbind();
  }
}
