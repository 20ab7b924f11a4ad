/*
 * Connects a SelectPlanViewHolder to its row layout. The constructor looks up five required text
 * views, puts a debounced click listener on the row container that calls onPlanClicked, and reads
 * the years string from resources. unbind undoes each of these steps.
 */
package com.melrotro.viper.screen.billing.plan.selectplan;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SelectPlanViewHolder_ViewBinding implements Unbinder {

  private SelectPlanViewHolder target;

  /**
   * Keeps the clicked container so that unbind can remove its listener.
   */
  private View view2131362452;

  @UiThread
  public SelectPlanViewHolder_ViewBinding(SelectPlanViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is not a TextView. The quoted field name
    // is included in that error message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.plan_name_text_view, "field 'nameTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.plan_description_text_view, "field 'descriptionTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.plan_price_text_view, "field 'priceTextView'", TextView.class);
    target.originalPriceTextView = Utils.findRequiredViewAsType(source, R.id.plan_original_price_text_view, "field 'originalPriceTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.plan_duration_text_view, "field 'durationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plan_container_linear_layout, "method 'onPlanClicked'");
    view2131362452 = view;
    // The debouncing listener ignores further clicks until it resets, so a rapid double tap leads
    // to a single onPlanClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlanClicked();
      }
    });

    // The string is read once, at bind time, from the row's context. It is not refreshed later.
    Context context = source.getContext();
    target.years = context.getResources().getString(R.string.select_plan_years);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectPlanViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.descriptionTextView = null;
    target.priceTextView = null;
    target.originalPriceTextView = null;
    target.durationTextView = null;

    // Removing the listener drops the container's reference to the anonymous listener, which holds
    // the holder.
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
  }
}
