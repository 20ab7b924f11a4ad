/*
 * Fills the toolbar title, toolbar and brand logo fields of an installation fragment from its root
 * view, after the base binding has run, and nulls them again on unbind. Subclass bindings call
 * this constructor through super and call this unbind at the end of their own, so each level
 * clears only its own fields.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class ViperConnectInstallationFragment_ViewBinding extends BaseViperConnectInstallationFragment_ViewBinding {
  private ViperConnectInstallationFragment target;

  @UiThread
  public ViperConnectInstallationFragment_ViewBinding(ViperConnectInstallationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
    // This id comes from com.melrotro.viper.R, while the other two come from
    // com.norlera.android.viper.R. All three must still resolve to views in the same layout.
    target.toolbarBrandLogoImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.toolbar_brand_logo_image_view, "field 'toolbarBrandLogoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViperConnectInstallationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarBrandLogoImageView = null;

    super.unbind();
  }
}
