package com.melrotro.viper.utils;

import android.animation.ValueAnimator;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameLayouts {

    private static final int SHIMMER_DURATION_MS = 2000;
    private static final float SHIMMER_BASE_ALPHA = 0.7f;

    private ShimmerFrameLayouts() {

    }

    /**
     * The app's one shimmer look: a slow pass over a mostly opaque base. Callers start and stop
     * the animation themselves.
     */
    public static void configure(ShimmerFrameLayout shimmerFrameLayout) {
        shimmerFrameLayout.setDuration(SHIMMER_DURATION_MS);
        shimmerFrameLayout.setBaseAlpha(SHIMMER_BASE_ALPHA);
        shimmerFrameLayout.setRepeatMode(ValueAnimator.RESTART);
        shimmerFrameLayout.setAutoStart(false);
    }
}
