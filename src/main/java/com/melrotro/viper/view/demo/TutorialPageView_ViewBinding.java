/*
 * Connects a TutorialPageView to its child views. The constructor finds the text view and both
 * buttons under source, writes them into the target's fields, attaches click listeners that call
 * didClickFinish and didClickNext, and resolves the background color. ButterKnife.bind(this) in
 * TutorialPageView creates it with the view itself as source. unbind reverses that work and may
 * run only once.
 */
package com.melrotro.viper.view.demo;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class TutorialPageView_ViewBinding implements Unbinder {
  private TutorialPageView target;

  /**
   * Holds the finish button so unbind can remove its listener; view2131362697 does the same for
   * the next button.
   */
  private View view2131362696;

  private View view2131362697;

  @UiThread
  public TutorialPageView_ViewBinding(TutorialPageView target) {
    this(target, target);
  }

  @UiThread
  public TutorialPageView_ViewBinding(final TutorialPageView target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tutorial_description_text_view, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tutorial_finish_button, "field 'finishButton' and method 'didClickFinish'");
    target.finishButton = Utils.castView(view, R.id.tutorial_finish_button, "field 'finishButton'", Button.class);
    view2131362696 = view;
    // The anonymous listener captures target, so the button keeps the page reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_next_button, "field 'nextButton' and method 'didClickNext'");
    target.nextButton = Utils.castView(view, R.id.tutorial_next_button, "field 'nextButton'", ImageButton.class);
    view2131362697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.didClickNext();
      }
    });
    Context context = source.getContext();
    // The color is read here, during ButterKnife.bind, which is why init can apply backgroundColor
    // right after binding.
    target.backgroundColor = ContextCompat.getColor(context, R.color.demo_page_view_background);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialPageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.textView = null;
    target.finishButton = null;
    target.nextButton = null;

    view2131362696.setOnClickListener(null);
    view2131362696 = null;
    view2131362697.setOnClickListener(null);
    view2131362697 = null;
  }
}
