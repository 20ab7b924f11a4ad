package com.melrotro.viper.interactor.scheduler.observer;

import rx.Scheduler;

/**
 * Wrapper scheduler. May be used to ensure that an incoming observable is delivered on the
 * correct thread.
 */
public abstract class ObserverScheduler extends Scheduler {
}
