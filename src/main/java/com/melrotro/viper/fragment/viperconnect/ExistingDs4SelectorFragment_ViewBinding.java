/*
 * ButterKnife binding that, after the parent binding runs, finds the next button in the layout and
 * stores it in the fragment's nextButton field as a Button. Its debounced clicks go to
 * validateSelection. unbind clears the field and the listener, then the parent's bindings.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class ExistingDs4SelectorFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private ExistingDs4SelectorFragment target;

  private View nextButtonView;

  @UiThread
  public ExistingDs4SelectorFragment_ViewBinding(final ExistingDs4SelectorFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'validateSelection'");
    // castView throws if the view found for this id is not a Button, so the field never holds a
    // view of another type.
    target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateSelection();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so nextButton can still be cleared after this.target is set to null.
    ExistingDs4SelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    super.unbind();
  }
}
