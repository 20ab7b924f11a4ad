package com.melrotro.viper.notification;

import android.content.Context;
import android.net.Uri;

import com.melrotro.viper.notification.model.Sound;

/**
 * Class used to get ringtone URIs from raw resources.
 */
public class SoundFileLoader {
    private static final String ANDROID_RESOURCE_URI = "android.resource://%s/%d";

    /**
     * Get ringtone URI.
     *
     * @param context : context
     * @param sound   : enum value for sound
     */
    public static Uri getSoundUri(final Context context, final Sound sound) {
        return Uri.parse(String.format(ANDROID_RESOURCE_URI, context.getPackageName(), context.getResources().getIdentifier(sound.getBackendValue(), "raw", context.getPackageName())));
    }
}
