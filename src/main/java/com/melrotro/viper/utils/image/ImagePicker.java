package com.melrotro.viper.utils.image;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.RequestCode;

import java.io.File;

/**
 * Lets the user take a picture or pick one from the gallery. The camera writes to the returned
 * Uri's file, handed to it as a content Uri of the app's FileProvider; the activity receives
 * RequestCode.CAMERA or RequestCode.GALLERY (with the picked Uri as data) in onActivityResult.
 */
public final class ImagePicker {

    /**
     * Result code with which the picker's activity ends when the user removes the picture.
     */
    private static final int RESULT_REMOVE_PICTURE = 333;

    private static final String IMAGE_EXTENSION = ".jpg";

    private ImagePicker() {

    }

    /**
     * Offers camera and gallery, plus removal when a picture exists already (the activity then
     * finishes with {@link #RESULT_REMOVE_PICTURE}).
     *
     * @return where the camera will write the picture, named after fileName
     */
    public static Uri startImagePicker(Activity activity, String fileName, boolean hasExistingPicture) {
        final File outputFile = getOutputMediaFile(activity, fileName);
        final Uri cameraOutput = Uri.fromFile(outputFile);

        CharSequence[] choices = hasExistingPicture
                ? new CharSequence[]{activity.getString(R.string.image_picker_take_photo),
                activity.getString(R.string.image_picker_choose_from_gallery),
                activity.getString(R.string.image_picker_remove_photo)}
                : new CharSequence[]{activity.getString(R.string.image_picker_take_photo),
                activity.getString(R.string.image_picker_choose_from_gallery)};

        new AlertDialog.Builder(activity)
                .setItems(choices, (dialog, which) -> {
                    if (which == 0) {
                        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputFile));
                        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        activity.startActivityForResult(camera, RequestCode.CAMERA.ordinal());
                    } else if (which == 1) {
                        Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        gallery.addCategory(Intent.CATEGORY_OPENABLE);
                        gallery.setType("image/*");
                        activity.startActivityForResult(gallery, RequestCode.GALLERY.ordinal());
                    } else {
                        activity.setResult(RESULT_REMOVE_PICTURE);
                        activity.finish();
                    }
                })
                .show();

        return cameraOutput;
    }

    /**
     * The app's picture file for fileName; its folder is created when missing.
     */
    public static File getOutputMediaFile(Context context, String fileName) {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, fileName + IMAGE_EXTENSION);
    }
}
