package com.melrotro.viper.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

/**
 * A helper class for converting bitmaps to various formats.
 */
@SuppressWarnings("unused")
public final class ImageConverter {

    /**
     * Crop a image circle programmatically
     *
     * @param imageBitmap the image Bitmap
     * @return The circle Bitmap
     */
    public static Bitmap cropCircle(Bitmap imageBitmap) {

        int width = imageBitmap.getWidth();
        int height = imageBitmap.getHeight();

        // Cuts out the centred square whose side is the shorter dimension. For example, 400x300
        // gives x offset 200 - 150 = 50 and a 300x300 square.
        if (width > height) {
            imageBitmap = Bitmap.createBitmap(imageBitmap,
                    width / 2 - height / 2,
                    0,
                    height,
                    height);
        } else {
            imageBitmap = Bitmap.createBitmap(imageBitmap,
                    0,
                    height / 2 - width / 2,
                    width,
                    width);
        }

        // Initialize a new BitmapShader that draws the Bitmap
        final BitmapShader shader = new BitmapShader(imageBitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        // Initialize a new Paint instance to draw the BitmapShader
        final Paint paint = new Paint();
        // Anti-aliasing smooths the circle's edge; the ARGB_8888 target keeps the area outside the
        // circle transparent.
        paint.setAntiAlias(true);
        paint.setShader(shader);

        // Initialize a new Bitmap to make it the exact circle shape of the image
        Bitmap circleBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // Draw the circle onto the transparent bitmap through the Canvas
        Canvas c = new Canvas(circleBitmap);
        // Centre and radius use integer division. For an odd side such as 301, the centre is 150
        // and the radius is 150.
        c.drawCircle(imageBitmap.getWidth() / 2, imageBitmap.getHeight() / 2,
                imageBitmap.getWidth() / 2, paint);

        return circleBitmap;
    }

    public static Bitmap scaleDownBitmap(Bitmap photo, int newHeight, Context context) {

        final float densityMultiplier = context.getResources().getDisplayMetrics().density;

        // newHeight is in dp and is converted to pixels by screen density; the width follows to
        // keep the aspect ratio. For example, 100 dp at density 2 gives h = 200, and a 600x400
        // photo then gives w = 300.
        int h = (int) (newHeight * densityMultiplier);
        int w = (int) (h * photo.getWidth() / ((double) photo.getHeight()));

        photo = Bitmap.createScaledBitmap(photo, w, h, true);

        return photo;
    }

    /**
     * Rotate a bitmap {@code rotation} amount of degrees.
     */
    @NonNull
    public static Bitmap rotate(@NonNull Bitmap original, int rotation) {

        // Only positive angles rotate. 0 or a negative value returns the same instance unchanged.
        return rotation > 0 ? rotateBitmap(original, rotation) : original;
    }

    @NonNull
    private static Bitmap rotateBitmap(@NonNull Bitmap original, int degrees) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    /**
     * Empty default private constructor.
     */
    private ImageConverter() {}
}
