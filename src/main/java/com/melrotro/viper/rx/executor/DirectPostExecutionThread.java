/*
 * Delivers results on Schedulers.immediate(), so work runs synchronously on the calling thread.
 */
package com.melrotro.viper.rx.executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class DirectPostExecutionThread implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return Schedulers.immediate();
    }

}
