/*
 * Puts the edit-location screen's views into the activity's fields and routes the address view's
 * editor action and touch events, plus three button clicks, to the activity's handlers. The
 * constructor finds each view by id under the source view and throws if one is missing, naming the
 * field or method that needed it. Views that carry listeners are also kept in private fields, so
 * unbind can detach those listeners later. unbind works once: it clears the target reference
 * first, and a second call throws IllegalStateException.
 */
package com.melrotro.viper.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class SmartFenceEditLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private SmartFenceEditLocationActivity target;

  /**
   * Kept so that unbind can remove both the editor-action listener and the touch listener from the
   * address view.
   */
  private View addressEditorView;
  private View doneButtonView;
  private View clearAddressButtonView;
  private View backArrowButtonView;

  @UiThread
  public SmartFenceEditLocationActivity_ViewBinding(SmartFenceEditLocationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SmartFenceEditLocationActivity_ViewBinding(SmartFenceEditLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.address_error_message_view, "field 'errorMessageLayout'", RelativeLayout.class);
    // One view backs a field and two listener methods, so it is looked up once here and cast to
    // AutoCompleteTextView separately for the field.
    view = Utils.findRequiredView(source, R.id.smart_fence_edit_location_address_text_view, "field 'addressTextView', method 'onAddressEditorAction', and method 'onAddressTouch'");
    target.addressTextView = Utils.castView(view, R.id.smart_fence_edit_location_address_text_view, "field 'addressTextView'", AutoCompleteTextView.class);
    addressEditorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id (p1) is passed on, and the activity's boolean result tells the
        // TextView whether the action was consumed.
        return target.onAddressEditorAction(p1);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The MotionEvent is dropped. Whatever onAddressTouch returns decides whether the touch
        // counts as consumed and skips the view's own touch handling.
        return target.onAddressTouch();
      }
    });
    target.fadeBackground = Utils.findRequiredView(source, R.id.smart_fence_edit_location_fade_background_view, "field 'fadeBackground'");
    target.marker = Utils.findRequiredViewAsType(source, R.id.smart_fence_marker_image_view, "field 'marker'", ImageView.class);
    target.viewContainer = Utils.findRequiredView(source, R.id.fragment_viper_map, "field 'viewContainer'");
    view = Utils.findRequiredView(source, R.id.done, "method 'onDoneClicked'");
    doneButtonView = view;
    // Debounced, so a rapid double tap on the button calls onDoneClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked(p0);
      }
    });
    // This button is bound only for its click, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.create_account_activity_back_arrow_button, "method 'onToolbarBackClick'");
    backArrowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_address_button, "method 'onClearClicked'");
    clearAddressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartFenceEditLocationActivity target = this.target;
    // Reading the field into a local first keeps the activity reachable for the clearing below,
    // after this.target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it holds no views after unbind.
    target.errorMessageLayout = null;
    target.addressTextView = null;
    target.fadeBackground = null;
    target.marker = null;
    target.viewContainer = null;

    ((TextView) addressEditorView).setOnEditorActionListener(null);
    addressEditorView.setOnTouchListener(null);
    addressEditorView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    backArrowButtonView.setOnClickListener(null);
    backArrowButtonView = null;
    clearAddressButtonView.setOnClickListener(null);
    clearAddressButtonView = null;
  }
}
