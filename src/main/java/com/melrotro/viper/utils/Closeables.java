package com.melrotro.viper.utils;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

public final class Closeables {

    private Closeables() {

    }

    /**
     * Closes without throwing; a null closeable is ignored and a failure is only logged.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Timber.e(e, "Could not close [%s].", closeable);
        }
    }
}
