/*
 * Connects a RegistrationCompleteActivity to its layout. The constructor looks up two views and
 * stores them on the activity's fields. It then finds five clickable views and attaches click
 * listeners that forward to the activity's handler methods. Each clickable view is also kept in a
 * field of this object so that unbind can later detach its listener and clear the activity's view
 * fields. unbind may be called only once, after the constructor.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class RegistrationCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RegistrationCompleteActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131361898;

  private View view2131362327;

  private View view2131361984;

  private View view2131362513;

  private View view2131362362;

  @UiThread
  public RegistrationCompleteActivity_ViewBinding(RegistrationCompleteActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationCompleteActivity_ViewBinding(final RegistrationCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or a view of the wrong type, makes the lookup throw, so the layout must
    // contain all seven ids.
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.registration_complete_refresh_button, "field 'refreshButton'", ImageButton.class);
    target.welcomeUserTextView = Utils.findRequiredViewAsType(source, R.id.registration_complete_welcome_user_text_view, "field 'welcomeUserTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_vehicle_button, "method 'onAddVehicleClick'");
    view2131361898 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVehicleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.learn_about_smartstart_button, "method 'onLearnAboutClick'");
    view2131362327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLearnAboutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_a_system_button, "method 'onBuildASystemClick'");
    view2131361984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildASystemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roadside_assistance_button, "method 'onRoadsideClick'");
    view2131362513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onRoadsideClick and onLogoutClick take no view, so the clicked view is not passed on.
        target.onRoadsideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onLogoutClick'");
    view2131362362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCompleteActivity target = this.target;
    // Throws on a repeated unbind instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshButton = null;
    target.welcomeUserTextView = null;

    // Removing each listener releases the anonymous listener, which holds the activity.
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
    view2131362327.setOnClickListener(null);
    view2131362327 = null;
    view2131361984.setOnClickListener(null);
    view2131361984 = null;
    view2131362513.setOnClickListener(null);
    view2131362513 = null;
    view2131362362.setOnClickListener(null);
    view2131362362 = null;
  }
}
