package com.melrotro.viper.interactor.scheduler.observer;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Executes an operation on the Android UI thread for a use case
 */
@Singleton
public class AndroidMainThreadObserverScheduler extends DelegateObserverScheduler {

    /**
     * Results are delivered on the Android main thread, so subscribers may update views directly.
     */
    @Inject
    public AndroidMainThreadObserverScheduler() {
        super(AndroidSchedulers.mainThread());
    }
}
