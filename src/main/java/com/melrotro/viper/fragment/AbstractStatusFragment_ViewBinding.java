/*
 * Connects AbstractStatusFragment's view fields to a layout with ButterKnife and disconnects them
 * again. The constructor looks up each field in the source view by id. unbind clears every field
 * it set, so the fragment stops holding views after teardown.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class AbstractStatusFragment_ViewBinding implements Unbinder {
  private AbstractStatusFragment target;

  @UiThread
  public AbstractStatusFragment_ViewBinding(AbstractStatusFragment target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks the id or the view has the wrong type; the
    // optional lookups below yield null when the id is absent.
    target.getStatusBtn = Utils.findRequiredViewAsType(source, R.id.get_status_btn, "field 'getStatusBtn'", ImageButton.class);
    target.statusLastUpdateTimestampTextView = Utils.findRequiredViewAsType(source, R.id.last_get_status_timestamp_text_view, "field 'statusLastUpdateTimestampTextView'", TextView.class);
    // These seven lookups match the @Nullable fields, so a layout without them still binds.
    target.remoteStarterTv = Utils.findOptionalViewAsType(source, R.id.remote_starter_text, "field 'remoteStarterTv'", TextView.class);
    target.ignitionTv = Utils.findOptionalViewAsType(source, R.id.ignition_text, "field 'ignitionTv'", TextView.class);
    target.doorsTv = Utils.findOptionalViewAsType(source, R.id.doors_text, "field 'doorsTv'", TextView.class);
    target.trunkTv = Utils.findOptionalViewAsType(source, R.id.trunk_text, "field 'trunkTv'", TextView.class);
    target.panicTv = Utils.findOptionalViewAsType(source, R.id.panic_text, "field 'panicTv'", TextView.class);
    target.hoodTv = Utils.findOptionalViewAsType(source, R.id.hood_text, "field 'hoodTv'", TextView.class);
    target.securitySystemTv = Utils.findOptionalViewAsType(source, R.id.security_system_text, "field 'securitySystemTv'", TextView.class);
    target.lastCommandTv = Utils.findRequiredViewAsType(source, R.id.last_command_title, "field 'lastCommandTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractStatusFragment target = this.target;
    // A second unbind call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are released, including the optional ones that may already be null.
    target.getStatusBtn = null;
    target.statusLastUpdateTimestampTextView = null;
    target.remoteStarterTv = null;
    target.ignitionTv = null;
    target.doorsTv = null;
    target.trunkTv = null;
    target.panicTv = null;
    target.hoodTv = null;
    target.securitySystemTv = null;
    target.lastCommandTv = null;
  }
}
