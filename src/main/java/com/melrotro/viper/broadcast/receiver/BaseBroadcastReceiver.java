/*
 * Injects dependencies into the concrete receiver on every broadcast; subclasses must call
 * super.onReceive before touching injected fields.
 */
package com.melrotro.viper.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;

/**
 * Base broadcast receiver.
 *
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AndroidInjection.inject(this, context);
    }
}
