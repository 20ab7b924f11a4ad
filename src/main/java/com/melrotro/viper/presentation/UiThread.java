/*
 * Supplies RxJava's Android main-thread scheduler as the thread where results are posted. The
 * injection scope keeps one shared instance.
 */
package com.melrotro.viper.presentation;

import com.melrotro.viper.rx.executor.PostExecutionThread;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on Android's main thread.
 */
@Singleton
public class UiThread implements PostExecutionThread {

    @Inject
    public UiThread() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
