/*
 * Binds the sticky bottom button of VehicleStatusActivity to its field and to
 * onVehicleSettingsButtonClick, on top of the base class's own bindings. unbind clears both and
 * then the base bindings. Clicks go through a debouncing listener, and a second unbind throws.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class VehicleStatusActivity_ViewBinding extends HorizontalScrollViewActivity_ViewBinding {
  private VehicleStatusActivity target;

  private View view2131362269;

  @UiThread
  public VehicleStatusActivity_ViewBinding(VehicleStatusActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleStatusActivity_ViewBinding(final VehicleStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout has no sticky button, naming both the field and the
    // method in its message.
    view = Utils.findRequiredView(source, R.id.horizontal_scroll_view_activity_sticky_button, "field 'stickyBottomButton' and method 'onVehicleSettingsButtonClick'");
    target.stickyBottomButton = Utils.castView(view, R.id.horizontal_scroll_view_activity_sticky_button, "field 'stickyBottomButton'", Button.class);
    view2131362269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVehicleSettingsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleStatusActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyBottomButton = null;

    view2131362269.setOnClickListener(null);
    view2131362269 = null;

    // The subclass bindings are cleared before the base class clears its own.
    super.unbind();
  }
}
