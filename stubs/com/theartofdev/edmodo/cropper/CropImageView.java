/*
 * Stand-in for com.theartofdev.edmodo.cropper's CropImageView, which no registry serves: shows a
 * bitmap fitted to the view with a square crop window (the largest that fits, centred) that the
 * user drags; getCroppedImage() returns the part of the bitmap inside the window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /** The crop window, in bitmap pixels. */
    private final RectF cropWindow = new RectF();
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        float side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float left = (bitmap.getWidth() - side) / 2f;
        float top = (bitmap.getHeight() - side) / 2f;
        cropWindow.set(left, top, left + side, top + side);
        invalidate();
    }

    /**
     * The part of the bitmap inside the crop window, or null while there is no bitmap.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, Math.round(cropWindow.left), Math.round(cropWindow.top),
                Math.round(cropWindow.width()), Math.round(cropWindow.height()));
    }

    private float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private Matrix bitmapToView() {
        float scale = scale();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Matrix matrix = bitmapToView();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF window = new RectF();
        matrix.mapRect(window, cropWindow);
        canvas.drawRect(0, 0, getWidth(), window.top, shadePaint);
        canvas.drawRect(0, window.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, shadePaint);
        canvas.drawRect(window.right, window.top, getWidth(), window.bottom, shadePaint);
        canvas.drawRect(window, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Every drag moves the whole crop window by the finger's motion and never changes its size
        // in this stub, unlike the library's CropImageView, where dragging the window's edges or
        // corners resizes it.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = scale();
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // Kept inside the bitmap.
            dx = Math.max(-cropWindow.left, Math.min(dx, bitmap.getWidth() - cropWindow.right));
            dy = Math.max(-cropWindow.top, Math.min(dy, bitmap.getHeight() - cropWindow.bottom));
            cropWindow.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
