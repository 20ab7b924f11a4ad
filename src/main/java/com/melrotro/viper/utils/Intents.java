package com.melrotro.viper.utils;

import android.content.Intent;

public final class Intents {

    private Intents() {

    }

    /**
     * One MIME type is set as the intent's type. Several types set the type to any and pass them
     * all as {@link Intent#EXTRA_MIME_TYPES}, so a picker offers each of them.
     */
    public static void setType(Intent intent, String... mimeTypes) {
        if (mimeTypes.length == 1) {
            intent.setType(mimeTypes[0]);
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
    }
}
