/*
 * Extends AbstractCreateAlertScheduleActivity_ViewBinding to bind the smart-fence alert screen.
 * The superclass constructor binds its own views first, and then this class sets four view fields
 * and attaches click handlers to five views. unbind clears this class's fields and listeners and
 * then delegates to the superclass, so a single call releases both levels.
 */
package com.melrotro.viper.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundLight;

public class CreateSmartFenceAlertActivity_ViewBinding extends AbstractCreateAlertScheduleActivity_ViewBinding {
  /**
   * Typed to this activity so that unbind can clear the fields belonging to this screen.
   */
  private CreateSmartFenceAlertActivity target;

  private View view7f090205;

  private View view7f090122;

  private View view7f090103;

  private View view7f0901ac;

  private View view7f090064;

  @UiThread
  public CreateSmartFenceAlertActivity_ViewBinding(CreateSmartFenceAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSmartFenceAlertActivity_ViewBinding(final CreateSmartFenceAlertActivity target, View source) {
    // Runs the superclass bindings first, so if one of its required views is missing, it throws
    // before any lookup here.
    super(target, source);

    this.target = target;

    View view;
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.create_smart_fence_alert_location_text_view, "field 'locationTextView'", TextView.class);
    // The radius view both fills a field and gets a handler, and clickedView is passed through so
    // that onRadiusClick receives the view that was tapped.
    view = Utils.findRequiredView(source, R.id.create_smart_fence_alert_radius_text_view, "field 'radiusTextView' and method 'onRadiusClick'");
    target.radiusTextView = Utils.castView(view, R.id.create_smart_fence_alert_radius_text_view, "field 'radiusTextView'", TextView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRadiusClick(clickedView);
      }
    });
    target.radiusUnitTextView = Utils.findRequiredViewAsType(source, R.id.create_smart_fence_alert_radius_unit_text_view, "field 'radiusUnitTextView'", TextView.class);
    target.enterExitDoubleToggleButton = Utils.findRequiredViewAsType(source, R.id.create_smart_fence_alert_enter_exit_double_toggle_button, "field 'enterExitDoubleToggleButton'", DoubleToggleButtonBackgroundLight.class);
    // Only a handler is bound to this view, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.create_btn, "method 'onSetButtonClick'");
    view7f090122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.days_selected_text_view, "method 'onDaysClick'");
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDaysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_container, "method 'onMapContainerClicked'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapContainerClicked();
      }
    });
    // Binds only onBackArrowClick, and the layout must contain a view with this exact id or the
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.create_account_activity_back_arrow_button, "method 'onBackArrowClick'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackArrowClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateSmartFenceAlertActivity target = this.target;
    // This check runs before super.unbind, so a repeated call throws here without reaching the
    // superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationTextView = null;
    target.radiusTextView = null;
    target.radiusUnitTextView = null;
    target.enterExitDoubleToggleButton = null;

    // Each listener captures target, so they are detached before the view references are dropped.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f090064.setOnClickListener(null);
    view7f090064 = null;

    // Called last, after this level has released its own views, so one call also clears the
    // superclass's bindings.
    super.unbind();
  }
}
