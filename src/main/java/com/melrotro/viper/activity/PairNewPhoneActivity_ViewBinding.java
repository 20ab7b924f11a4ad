/*
 * Binds the pairing activity's toolbar, title and start-button fields, wires the start and
 * more-info buttons to their handlers, and undoes all of this in unbind. The two clickable views
 * are kept in view fields only so unbind can detach their listeners. unbind nulls the three view
 * fields and throws if it is run a second time.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class PairNewPhoneActivity_ViewBinding implements Unbinder {
  private PairNewPhoneActivity target;

  private View view2131361855;

  private View view2131361854;

  @UiThread
  public PairNewPhoneActivity_ViewBinding(PairNewPhoneActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PairNewPhoneActivity_ViewBinding(final PairNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The start button is both a field and a click target, so it is fetched once, cast, stored and
    // given a debouncing listener.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_pair_new_phone_start_pairing_button, "field 'startPairingButton' and method 'onStartPairingClick'");
    target.startPairingButton = Utils.castView(view, com.melrotro.viper.R.id.activity_pair_new_phone_start_pairing_button, "field 'startPairingButton'", Button.class);
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartPairingClick();
      }
    });
    // The more-info button has a click binding only and no field.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.activity_pair_new_phone_get_more_info_button, "method 'onGetMoreInfoClick'");
    view2131361854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetMoreInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PairNewPhoneActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.startPairingButton = null;

    view2131361855.setOnClickListener(null);
    view2131361855 = null;
    view2131361854.setOnClickListener(null);
    view2131361854 = null;
  }
}
