/*
 * Fills the activity's view fields by looking up each ID under a root view, and unbind nulls them
 * again. The one-argument constructor uses the window's decor view as the root, so the layout must
 * already be set. A lookup fails at once if a view is missing or has another type, and the quoted
 * field name goes into that error message.
 */
package com.melrotro.viper.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class PasscodeSettingsActivity_ViewBinding implements Unbinder {
  private PasscodeSettingsActivity target;

  @UiThread
  public PasscodeSettingsActivity_ViewBinding(PasscodeSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasscodeSettingsActivity_ViewBinding(PasscodeSettingsActivity target, View view) {
    // Kept so unbind can clear this same activity's fields.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    target.toolbarText = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarText'", TextView.class);
    target.passcodeHeader = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.passcode_header, "field 'passcodeHeader'", LinearLayout.class);
    target.passcodeToggleButton = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_toggle_btn, "field 'passcodeToggleButton'", ToggleButton.class);
    target.passcodeInputs = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.passcode_inputs, "field 'passcodeInputs'", LinearLayout.class);
    target.promptTv = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_prompt_tv, "field 'promptTv'", TextView.class);
    target.digit1 = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_digit_1, "field 'digit1'", EditText.class);
    target.digit2 = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_digit_2, "field 'digit2'", EditText.class);
    target.digit3 = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_digit_3, "field 'digit3'", EditText.class);
    target.digit4 = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_digit_4, "field 'digit4'", EditText.class);
    target.changePasscodeLink = Utils.findRequiredViewAsType(view, com.melrotro.viper.R.id.activity_passcode_settings_link_change_password, "field 'changePasscodeLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasscodeSettingsActivity target = this.target;
    // A second unbind throws, because the first set target to null; the local copy still lets the
    // fields be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these view fields in the activity fails with a null pointer.
    target.toolbar = null;
    target.toolbarText = null;
    target.passcodeHeader = null;
    target.passcodeToggleButton = null;
    target.passcodeInputs = null;
    target.promptTv = null;
    target.digit1 = null;
    target.digit2 = null;
    target.digit3 = null;
    target.digit4 = null;
    target.changePasscodeLink = null;
  }
}
