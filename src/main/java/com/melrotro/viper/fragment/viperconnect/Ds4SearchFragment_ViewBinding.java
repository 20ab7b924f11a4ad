/*
 * ButterKnife binding for Ds4SearchFragment's layout. The constructor lets the parent binding bind
 * its own views first, then looks up the next, scan and cancel views in source. It wires each
 * click to the matching fragment method through a debouncing listener. unbind reverses this and
 * may run only once per binding.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class Ds4SearchFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the marker that bindings are
   * already cleared.
   */
  private Ds4SearchFragment target;

  private View nextButtonView;

  private View scanButtonView;

  private View cancelTextViewView;

  @UiThread
  public Ds4SearchFragment_ViewBinding(final Ds4SearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, putting the quoted text in the
    // error message, so a mismatched layout fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, com.melrotro.viper.R.id.scanButton, "method 'scanButtonClick'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTextView, "method 'cancelTextViewClick'");
    cancelTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelTextViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops the views' references to the fragment, since each anonymous
    // listener captures target.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
    cancelTextViewView.setOnClickListener(null);
    cancelTextViewView = null;

    super.unbind();
  }
}
