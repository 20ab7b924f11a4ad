/*
 * Image view that shows a signal-strength icon chosen by number and is always measured at a fixed
 * size.
 */
package com.melrotro.viper.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class RssiIndicator extends AppCompatImageView {

    /**
     * Sizes in dp; onMeasure turns both into exact pixel specs.
     */
    private static final float WIDTH = 30f;
    private static final float HEIGHT = 16.48f;

    private final CompositeSubscription subscription = new CompositeSubscription();

    public RssiIndicator(final Context context) {
        super(context);
        init();
    }

    public RssiIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RssiIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Ignores the parent's measure specs and forces the fixed size; at density 2.0 this gives
        // 60 by 32 pixels, since 32.96 is truncated.
        super.onMeasure(floatToPixel(WIDTH), floatToPixel(HEIGHT));
    }

    @SuppressWarnings("SameParameterValue")
    private int floatToPixel(final float dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {}
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later
        // straight away.
        subscription.unsubscribe();
        super.onDetachedFromWindow();
    }

    public void setLevel(int level) {
        Timber.d("RSSI :: A level [ " + level + " ] was emitted");
        // -1 hides the view and any other value shows it; the icon lookup below runs in both
        // cases.
        if (level == -1) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // Resolves a drawable by name, so level 3 looks up ic_rssi_3. Locale.US keeps the digits
        // ASCII, and getIdentifier returns 0 when no drawable has that name.
        setImageResource(getResources().getIdentifier(String.format(Locale.US, "ic_rssi_%d", level),
                "drawable", getContext().getPackageName()));
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }

    public void gone() {
        setVisibility(View.GONE);
    }

}
