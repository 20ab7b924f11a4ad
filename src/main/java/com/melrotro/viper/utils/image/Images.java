/*
 * Wraps Picasso to load images scaled to fit inside an ImageView. For Uri and File sources the
 * rotation comes from the image's EXIF orientation. Also adds cache invalidation and JPEG saving.
 * Public fitCenterInside methods check the view and delegate to fitCenterInsideRequest overloads,
 * which check their arguments through the checkFitArguments overloads. getRotation reads the
 * orientation through getExifInterface, which opens only content and file Uris. save writes a
 * bitmap lazily as an RxJava Completable.
 */
package com.melrotro.viper.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.media.ExifInterface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melrotro.viper.utils.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;

import rx.Completable;

import timber.log.Timber;

@SuppressWarnings("unused")
public class Images {

    public static void fitCenterInside(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Preconditions.checkNotNull(imageView, "Target must be set.");

        fitCenterInsideRequest(context, uri).into(imageView);
    }

    public static RequestCreator fitCenterInsideRequest(@NonNull Context context, @NonNull Uri uri) {

        checkFitArguments(context, uri);

        // A Uri without a scheme is taken as a plain file path. For example, "/sdcard/a.jpg"
        // becomes a File, and its rotation is then read through a file Uri.
        if (StringUtils.isBlank(uri.getScheme())) {
            return fitCenterInsideRequest(context, new File(uri.toString()));
        }

        // The EXIF rotation is computed here, on the calling thread, which opens the image stream
        // through the content resolver.
        return Picasso.get()
                .load(uri)
                .noPlaceholder()
                .fit()
                .centerInside()
                .rotate(getRotation(context, uri));
    }

    private static void checkFitArguments(Context context, Uri uri) {
        checkFitArguments(context);

        Preconditions.checkNotNull(uri, "Uri must be set.");
    }

    private static RequestCreator fitCenterInsideRequest(Context context, File file) {

        checkFitArguments(context, file);

        return Picasso.get()
                .load(file)
                .noPlaceholder()
                .fit()
                .centerInside()
                .rotate(getRotation(context, file));
    }

    private static void checkFitArguments(Context context) {
        Preconditions.checkNotNull(context, "Context must be set.");
    }

    private static void checkFitArguments(Context context, File file) {
        checkFitArguments(context);

        Preconditions.checkNotNull(file, "File must be set.");
    }

    public static void fitCenterInside(Context context, File file, ImageView imageView) {
        Preconditions.checkNotNull(imageView, "Target must be set.");

        fitCenterInsideRequest(context, file).into(imageView);
    }

    public static void fitCenterInside(Context context, int resourceId, ImageView imageView) {
        Preconditions.checkNotNull(imageView, "Target must be set.");

        fitCenterInsideRequest(context, resourceId).into(imageView);
    }

    /**
     * Resource loads get no EXIF rotation, unlike Uri and File loads.
     */
    public static RequestCreator fitCenterInsideRequest(Context context, int resourceId) {
        checkFitArguments(context, resourceId);

        return Picasso.get().load(resourceId)
                .noPlaceholder()
                .fit()
                .centerInside();
    }

    private static void checkFitArguments(Context context, int resourceId) {
        checkFitArguments(context);

        Preconditions.checkArgument(resourceId != 0, "Resource id must not be 0.");
    }

    /**
     * Each invalidate overload drops Picasso's cached copy for that source, so a later load reads
     * it again, for example after save rewrites the file.
     */
    public static void invalidate(Uri uri) {
        Picasso.get().invalidate(uri);
    }

    public static void invalidate(File file) {
        Picasso.get().invalidate(file);
    }

    public static void invalidate(String path) {
        Picasso.get().invalidate(path);
    }

    public static int getRotation(Context context, File file) {

        return getRotation(context, Uri.fromFile(file));
    }

    public static int getRotation(Context context, Uri uri) {

        ExifInterface exif = getExifInterface(context, uri);

        if (exif != null) {

            // A missing tag reads as ORIENTATION_NORMAL. That value and any mirrored or transposed
            // value fall through to 0, while ROTATE_90 maps to 90 degrees for Picasso's rotate.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        }

        return 0;
    }

    @Nullable
    private static ExifInterface getExifInterface(Context context, Uri uri) {

        // Only content and file schemes are opened. A null Uri or another scheme such as http
        // gives null, which getRotation turns into 0.
        if (uri == null || (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && !ContentResolver.SCHEME_FILE.equals(uri.getScheme()))) {
            return null;
        }

        InputStream exifInterfaceStream = null;
        try {

            exifInterfaceStream = context.getContentResolver().openInputStream(uri);

            return new ExifInterface(exifInterfaceStream);
        } catch(SecurityException | IOException e) {

            // A denied or unreadable stream is logged and treated as having no EXIF data, reaching
            // the final return null.
            Timber.e(e, "Error trying to load Exif information");
        } finally {

            // The finally block closes the stream on every path, including after the ExifInterface
            // has been built and returned.
            if (exifInterfaceStream != null) {

                try {
                    exifInterfaceStream.close();
                } catch (IOException e) {

                    Timber.e(e, "Error closing input stream");
                }
            }

        }

        return null;
    }

    public static Completable save(@NonNull Bitmap bitmap, @NonNull Uri uri) {
        final String path = uri.getPath();
        // Only the Uri's path is used. A null or empty path yields a failed Completable instead of
        // throwing.
        return TextUtils.isEmpty(path) ? Completable.error(new IOException("Invalid File Path")) : save(bitmap, new File(path));
    }

    public static Completable save(@NonNull Bitmap bitmap, @NonNull File file) {
        // Nothing runs until subscription, and I/O exceptions thrown inside become the
        // Completable's error.
        return Completable.fromCallable(() -> {

            // An existing file is overwritten. If the file is absent and createNewFile returns
            // false, nothing is written and the Completable still completes.
            if (file.exists() || file.createNewFile()) {

                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Writes JPEG at quality 90, and the stream is closed even if compress or
                    // flush throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            }

            return file;
        });
    }

    private Images() {}
}
