/*
 * Wires an AuthorizedDeviceViewHolder to its row layout. The constructor looks up four row views
 * by id and casts them into the holder's fields, then resolves three colors from the source view's
 * context into int fields. unbind() clears the view references and detaches the holder, so it can
 * run only once for each binding.
 */
package com.melrotro.viper.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class AuthorizedDeviceAdapter$AuthorizedDeviceViewHolder_ViewBinding implements Unbinder {
  private AuthorizedDeviceAdapter.AuthorizedDeviceViewHolder target;

  @UiThread
  public AuthorizedDeviceAdapter$AuthorizedDeviceViewHolder_ViewBinding(
      AuthorizedDeviceAdapter.AuthorizedDeviceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.rowLinearLayout = Utils.findRequiredViewAsType(source, R.id.authorized_phones_row_linear_layout, "field 'rowLinearLayout'", LinearLayout.class);
    target.telephoneImageView = Utils.findRequiredViewAsType(source, R.id.authorized_devices_telephone_image_view, "field 'telephoneImageView'", ImageView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, R.id.authorized_phones_device_name_text_view, "field 'deviceNameTextView'", TextView.class);
    target.overflowButton = Utils.findRequiredViewAsType(source, R.id.authorized_phones_device_overflow_image_button, "field 'overflowButton'", ImageButton.class);
    Context context = source.getContext();
    target.menuSelectedBrandedColor = ContextCompat.getColor(context, R.color.menu_selected_branded);
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
    target.blackColor = ContextCompat.getColor(context, android.R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizedDeviceAdapter.AuthorizedDeviceViewHolder target = this.target;
    // A second unbind() reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released; the colors are plain ints and stay as they are.
    target.rowLinearLayout = null;
    target.telephoneImageView = null;
    target.deviceNameTextView = null;
    target.overflowButton = null;
  }
}
