/*
 * Stand-in for com.kbeanie.imagechooser's ImageChooserManager (image-chooser-library, which no
 * registry serves). Type and request code are the same number: 291 picks a picture from the
 * gallery, 294 takes one with the camera. choose() starts the picker; the activity hands its result
 * to submit(), which keeps the picture as a file of the app and tells the listener its path.
 */
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageChooserManager {

    private static final int REQUEST_PICK_PICTURE = 291;
    private static final int REQUEST_CAPTURE_PICTURE = 294;

    private final Activity activity;
    private final int type;
    private ImageChooserListener listener;
    private File outputFile;

    public ImageChooserManager(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    public void choose() {
        outputFile = new File(pictureDirectory(), "image_" + System.currentTimeMillis() + ".jpg");
        if (type == REQUEST_CAPTURE_PICTURE) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
            activity.startActivityForResult(intent, REQUEST_CAPTURE_PICTURE);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_PICK_PICTURE);
        }
    }

    /**
     * A picked picture is copied into the app's picture folder; a taken one is already there.
     */
    public void submit(int requestCode, Intent data) {
        new Thread(() -> {
            try {
                if (requestCode == REQUEST_PICK_PICTURE) {
                    if (data == null || data.getData() == null) {
                        throw new IOException("No picture was picked.");
                    }
                    copy(data.getData(), outputFile);
                } else if (!outputFile.exists()) {
                    throw new IOException("No picture was taken.");
                }
                if (listener != null) {
                    listener.onImageChosen(new ChosenImage(outputFile.getAbsolutePath()));
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        }).start();
    }

    private File pictureDirectory() {
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        directory.mkdirs();
        return directory;
    }

    private void copy(Uri source, File target) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }
}
