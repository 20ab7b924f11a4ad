/*
 * ButterKnife binding that, after the parent binding, attaches debounced click handlers to three
 * views of TestViperConnectFragment. The install button triggers nextButtonClick, the retry button
 * retryButtonClick and the cancel text view cancelClick. Each view is kept so unbind can detach
 * its listener.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

/**
 * Not final, unlike the sibling bindings, so it can be subclassed. A subclass that overrides
 * unbind must still reach this one to release the three views.
 */
public class TestViperConnectFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private TestViperConnectFragment target;

  private View installButtonView;

  private View retryButtonView;

  private View cancelTextViewView;

  @UiThread
  public TestViperConnectFragment_ViewBinding(final TestViperConnectFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view with id installButton is routed to nextButtonClick, not to a method named after the
    // button.
    view = Utils.findRequiredView(source, R.id.installButton, "method 'nextButtonClick'");
    installButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.retryButton, "method 'retryButtonClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'cancelClick'");
    cancelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    installButtonView.setOnClickListener(null);
    installButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    cancelTextViewView.setOnClickListener(null);
    cancelTextViewView = null;

    super.unbind();
  }
}
