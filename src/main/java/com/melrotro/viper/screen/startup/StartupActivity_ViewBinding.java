/*
 * Looks up the swipe container and shimmer layout of StartupActivity by id, stores them in its
 * fields, and nulls them on unbind.
 */
package com.melrotro.viper.screen.startup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melrotro.viper.R;
import com.melrotro.viper.view.common.SwipeContainerView;

public class StartupActivity_ViewBinding implements Unbinder {

    private StartupActivity target;

    @UiThread
    public StartupActivity_ViewBinding(final StartupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartupActivity_ViewBinding(final StartupActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws an exception naming the field instead of
        // leaving it null.
        target.swipeContainerView = Utils.findRequiredViewAsType(source, R.id.startup_tutorial_swipe_container_view, "field 'swipeContainerView'", SwipeContainerView.class);
        target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.startup_shimmer_frame_layout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final StartupActivity target = this.target;
        // A second unbind is rejected. Because target is cleared first, any later call fails at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.swipeContainerView = null;
        target.shimmerFrameLayout = null;
    }
}
