/*
 * Runs each command at once on the caller's thread, with no queue or thread switch.
 */
package com.melrotro.viper.rx.executor;

import android.support.annotation.NonNull;

public class DirectThreadExecutor implements ThreadExecutor {

    @Override
    public void execute(@NonNull Runnable command) {
        command.run();
    }

}
