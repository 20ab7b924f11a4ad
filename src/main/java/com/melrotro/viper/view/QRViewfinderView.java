/*
 * A barcode scanner viewfinder that redraws the ViewfinderView frame with a dark mask outside the
 * scan rectangle, white L-shaped marks at its four corners, and the scanner's candidate points
 * scaled from preview to screen coordinates. It reads the framing rectangles, paint, colors and
 * point lists held by the base class. While no result bitmap is set, it schedules its own partial
 * redraw every 80 ms.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

public class QRViewfinderView extends ViewfinderView {

    protected final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QRViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(ContextCompat.getColor(context, android.R.color.white));
    }

    @Override
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // refreshSizes fills these from the camera preview; until both exist there is no frame, so
        // nothing is drawn.
        if (framingRect == null || previewFramingRect == null) {
            return;
        }

        Rect frame = this.framingRect;
        Rect previewFrame = this.previewFramingRect;

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands surround the frame: above, left, right and below. The +1 offsets start the
        // right and bottom bands one pixel past the frame edges.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        // Each corner arm is a quarter of the frame height, e.g. 100 px for a 400 px frame, and
        // each mark is two 10 px thick bars placed just outside the frame edges.
        int cornerType = (frame.bottom - frame.top) / 4;

        // Top-left corner
        canvas.drawRect(frame.left - 10, frame.top - 10, frame.left + cornerType, frame.top, borderPaint);
        canvas.drawRect(frame.left - 10, frame.top, frame.left, frame.top + cornerType, borderPaint);
        // Top-right corner
        canvas.drawRect(frame.right - cornerType, frame.top - 10, frame.right + 10, frame.top, borderPaint);
        canvas.drawRect(frame.right, frame.top, frame.right + 10, frame.top + cornerType, borderPaint);
        // Bottom-left corner
        canvas.drawRect(frame.left - 10, frame.bottom, frame.left + cornerType, frame.bottom + 10, borderPaint);
        canvas.drawRect(frame.left - 10, frame.bottom - cornerType, frame.left, frame.bottom, borderPaint);
        // Bottom-right corner
        canvas.drawRect(frame.right - cornerType, frame.bottom, frame.right + 10, frame.bottom + 10, borderPaint);
        canvas.drawRect(frame.right, frame.bottom - cornerType, frame.right + 10, frame.bottom, borderPaint);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Points are in preview coordinates: a 600 px frame over a 300 px preview gives a
            // scale of 2, so x = 50 lands at frame.left + 100.
            float scaleX = (float) frame.width() / previewFrame.width();
            float scaleY = (float) frame.height() / previewFrame.height();
            int frameLeft = frame.left;
            int frameTop = frame.top;

            if (!lastPossibleResultPoints.isEmpty()) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint point : lastPossibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft, (int) (point.getY() * scaleY) + frameTop, 3.0F, paint);
                }
                lastPossibleResultPoints.clear();
            }

            if (!possibleResultPoints.isEmpty()) {
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : possibleResultPoints) {
                    canvas.drawCircle((int) (point.getX() * scaleX) + frameLeft, (int) (point.getY() * scaleY) + frameTop, 6.0F, paint);
                }
                // Swapping makes this frame's points into next frame's faint radius-3 set, and the
                // emptied list collects new points, so each point is drawn large once and faint
                // once.
                List<ResultPoint> temp = possibleResultPoints;
                possibleResultPoints = lastPossibleResultPoints;
                lastPossibleResultPoints = temp;
                possibleResultPoints.clear();
            }

            // Request another update, repainting only the area around the framing rect
            postInvalidateDelayed(80L, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
        }
    }

}
