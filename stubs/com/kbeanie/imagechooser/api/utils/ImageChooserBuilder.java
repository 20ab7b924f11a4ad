/*
 * Stand-in for com.kbeanie.imagechooser's ImageChooserBuilder (image-chooser-library, which no
 * registry serves): a dialog offering the gallery or the camera; the listener receives 291 or 294,
 * the matching ImageChooserManager type.
 */
package com.kbeanie.imagechooser.api.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ImageChooserBuilder extends AlertDialog.Builder {

    private static final int[] CHOOSER_TYPES = {291, 294};

    public ImageChooserBuilder(Context context, final DialogInterface.OnClickListener listener) {
        super(context);
        setTitle("Choose an option");
        setItems(new CharSequence[]{"Choose image", "Take picture"},
                (dialog, which) -> listener.onClick(dialog, CHOOSER_TYPES[which]));
    }
}
