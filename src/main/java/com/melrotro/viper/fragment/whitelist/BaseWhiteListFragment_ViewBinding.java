/*
 * Binds the shared views of a whitelist screen into the fields of a BaseWhiteListFragment, and
 * later clears them. The constructor looks up each view under the given root view and stores it
 * directly in the target's fields. unbind nulls those same fields and drops the target. Binding
 * must come first, and unbind may run only once, because a second call throws.
 */
package com.melrotro.viper.fragment.whitelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public class BaseWhiteListFragment_ViewBinding implements Unbinder {
    private BaseWhiteListFragment target;

    @UiThread
    public BaseWhiteListFragment_ViewBinding(BaseWhiteListFragment target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of the wrong type, makes Utils throw at
        // once instead of leaving the field null. The string only names the field in that error
        // message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default_viper, "field 'toolbar'", Toolbar.class);
        // Ids come from two R classes, the imported one and com.melrotro.viper.R, so the inflated
        // layout must contain views for ids from both.
        target.toolbarBrandLogoImageView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.toolbar_brand_logo_image_view, "field 'toolbarBrandLogoImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.whiteListRecyclerView = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.recyclerView, "field 'whiteListRecyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingBlockingLayout, "field 'loadingLayout'", ConstraintLayout.class);
        target.doneButton = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.doneButton, "field 'doneButton'", Button.class);
        target.progressMessage = Utils.findRequiredViewAsType(source, com.melrotro.viper.R.id.loadingMessageTextView, "field 'progressMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseWhiteListFragment target = this.target;
        // A null target marks bindings that are already cleared, so a repeated unbind fails loudly
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the fragment once unbind has started.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.toolbarBrandLogoImageView = null;
        target.titleTextView = null;
        target.whiteListRecyclerView = null;
        target.loadingLayout = null;
        target.doneButton = null;
        target.progressMessage = null;
    }
}
