/*
 * Reports whether the app holds a permission by comparing ContextCompat's self-check result with
 * PERMISSION_GRANTED.
 */
package com.melrotro.viper.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class Permissions {
    public static boolean hasPermission(Context context, String permission) {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission);
    }

    private Permissions() {

    }
}
