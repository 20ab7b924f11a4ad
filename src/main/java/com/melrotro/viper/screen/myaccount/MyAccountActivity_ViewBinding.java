/*
 * Binds MyAccountActivity's recycler view on top of the bindings made by
 * BaseToolbarActivity_ViewBinding, and undoes both in unbind.
 */
package com.melrotro.viper.screen.myaccount;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.melrotro.viper.R;
import com.melrotro.viper.screen.BaseToolbarActivity_ViewBinding;

public class MyAccountActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MyAccountActivity target;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // When only the activity is given, views are searched in the window's decor view, which holds
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_account_vehicle_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws here before reaching super.unbind, so the parent bindings are also
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The child's field is cleared before super.unbind, the reverse of construction, where super
    // binds first.
    target.recyclerView = null;

    super.unbind();
  }
}
