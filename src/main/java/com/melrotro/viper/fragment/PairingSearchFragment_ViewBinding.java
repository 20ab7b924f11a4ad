/*
 * Connects a PairingSearchFragment to its view with ButterKnife. It binds the toolbar, title,
 * progress layout and two buttons, and attaches debounced click handlers for scanning and going to
 * the next step. This class has no parent binding, so unbind clears every field and listener
 * itself and may run only once.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

/**
 * Implements Unbinder directly, so nothing runs before or after this class's own work.
 */
public final class PairingSearchFragment_ViewBinding implements Unbinder {
  private PairingSearchFragment target;

  private View view7f0a02da;

  private View view7f0a0267;

  @UiThread
  public PairingSearchFragment_ViewBinding(final PairingSearchFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if a view is absent or has the wrong type, naming the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleTextView'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.progressLayout, "field 'progressLayout'", ConstraintLayout.class);
    // One lookup serves both the button field and its click handler, and castView then checks that
    // the view is a Button.
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.scanButton, "field 'scanButton' and method 'handleScanClick'");
    target.scanButton = Utils.castView(view, com.melrotro.viper.R.id.scanButton, "field 'scanButton'", Button.class);
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'handleNextClick'");
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    PairingSearchFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.progressLayout = null;
    target.scanButton = null;
    target.nextButton = null;

    // Detaching the listeners removes their hold on the fragment through the anonymous classes.
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
  }
}
