/*
 * Measures the handle first and gives the content the remaining space along the drawer's axis as
 * an upper limit. It then takes the sum of both along that axis and the larger of the two across
 * it. Orientation is read once from the layout attributes. Touches inside the registered child,
 * while it is shown, skip the drawer's interception.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that takes only the size of its handle and content (a plain SlidingDrawer needs
 * an exact size), and that can let one child take clicks even while the drawer is closed.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    private final boolean vertical;
    private View clickableChild;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation defaults to vertical when the attribute is absent.
        vertical = attrs.getAttributeIntValue(ANDROID_NAMESPACE, "orientation", ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
    }

    /**
     * Touches on this child go to the child instead of opening or dragging the drawer.
     */
    public void setChildClickable(View child) {
        clickableChild = child;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (clickableChild != null && clickableChild.isShown()) {
            Rect frame = new Rect();
            clickableChild.getDrawingRect(frame);
            // Moves the child's drawing rect from its own coordinates into this view's, so it can
            // be tested against the event position.
            offsetDescendantRectToMyCoords(clickableChild, frame);
            if (frame.contains((int) event.getX(), (int) event.getY())) {
                // False leaves the event to the child instead of the drawer.
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        if (vertical) {
            // Clamped at zero so a handle taller than the offered height gives no negative size.
            int height = Math.max(MeasureSpec.getSize(heightMeasureSpec) - handle.getMeasuredHeight(), 0);
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, wrappingMode(heightMeasureSpec)));
            setMeasuredDimension(Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth()),
                    handle.getMeasuredHeight() + content.getMeasuredHeight());
        } else {
            int width = Math.max(MeasureSpec.getSize(widthMeasureSpec) - handle.getMeasuredWidth(), 0);
            content.measure(MeasureSpec.makeMeasureSpec(width, wrappingMode(widthMeasureSpec)), heightMeasureSpec);
            setMeasuredDimension(handle.getMeasuredWidth() + content.getMeasuredWidth(),
                    Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight()));
        }
    }

    /**
     * EXACTLY and AT_MOST both become AT_MOST so the content can wrap, e.g. exactly 500 becomes at
     * most 500; UNSPECIFIED is kept.
     */
    private static int wrappingMode(int measureSpec) {
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST;
    }
}
