/*
 * Puts the views of a CreateAccountActivity's layout into the activity's fields and sends clicks
 * on three views to its handler methods. unbind later undoes both steps. The constructor looks up
 * every view by id in the source hierarchy, and ButterKnife's Utils throws if a required id is
 * missing or has the wrong type. The three clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.view.FocusableEditText;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  /**
   * Holds the submit button view so that unbind can remove its click listener.
   */
  private View view7f090089;

  /**
   * Holds the view that also fills emailErrorLoginTextView, kept for the same reason.
   */
  private View view7f09005a;

  /**
   * Holds the back-arrow view, which has no field on the activity, so this is the only reference
   * unbind has to it.
   */
  private View view7f09008a;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Searches the activity's whole decor view, so the activity's content must already be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    // target is stored so that unbind can clear its fields and can tell when it is being called a
    // second time.
    this.target = target;

    View view;
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.create_account_email_edit_text, "field 'emailEditText'", EditText.class);
    target.emailAcceptedTextView = Utils.findRequiredViewAsType(source, R.id.create_account_email_accepted_text_view, "field 'emailAcceptedTextView'", TextView.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.create_account_first_name_edit_text, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.create_account_last_name_edit_text, "field 'lastNameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.create_account_password_edit_text, "field 'passwordEditText'", FocusableEditText.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.create_account_error_text_view, "field 'errorTextView'", TextView.class);
    // The submit view is fetched untyped once and then cast, because it both fills a field and
    // gets a listener, and the description names both uses so a failure message points at each of
    // them.
    view = Utils.findRequiredView(source, R.id.create_account_submit_button, "field 'submitButton' and method 'onLoginBtnClick'");
    target.submitButton = Utils.castView(view, R.id.create_account_submit_button, "field 'submitButton'", Button.class);
    view7f090089 = view;
    // The debouncing listener ignores clicks that come right after an accepted one, so a quick
    // double tap calls onLoginBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginBtnClick();
      }
    });
    target.emailErrorTextView = Utils.findRequiredViewAsType(source, R.id.create_account_email_error_text_view, "field 'emailErrorTextView'", TextView.class);
    target.emailErrorSubTextView = Utils.findRequiredViewAsType(source, R.id.create_account_email_error_sub_text_view, "field 'emailErrorSubTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_account_login_to_account_text_view, "field 'emailErrorLoginTextView' and method 'onLoginClick'");
    target.emailErrorLoginTextView = Utils.castView(view, R.id.create_account_login_to_account_text_view, "field 'emailErrorLoginTextView'", TextView.class);
    view7f09005a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick();
      }
    });
    target.createAccountCopyTextView = Utils.findRequiredViewAsType(source, R.id.create_account_note_text_view, "field 'createAccountCopyTextView'", TextView.class);
    // Binds only a handler here, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.create_account_back_arrow_button, "method 'onBackArrowClick'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackArrowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountActivity target = this.target;
    // Clearing target right after the check makes any later call fail here, before it touches the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound above.
    target.emailEditText = null;
    target.emailAcceptedTextView = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.passwordEditText = null;
    target.errorTextView = null;
    target.submitButton = null;
    target.emailErrorTextView = null;
    target.emailErrorSubTextView = null;
    target.emailErrorLoginTextView = null;
    target.createAccountCopyTextView = null;

    // Each anonymous listener holds target, so detaching the listeners removes the views' path
    // back to the activity.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
  }
}
