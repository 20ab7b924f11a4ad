package com.melrotro.viper.interactor.scheduler.subscriber;

import rx.Scheduler;

/**
 * Scheduler used by use cases to perform their work.
 */
public abstract class SubscriberScheduler extends Scheduler {
    // Marker class.
}
