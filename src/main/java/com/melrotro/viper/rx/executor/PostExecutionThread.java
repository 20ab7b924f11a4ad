package com.melrotro.viper.rx.executor;

import rx.Scheduler;

/**
 * Provides the {@link Scheduler} on which results are delivered.
 */
@FunctionalInterface
public interface PostExecutionThread {

    /**
     * This is the only method, so a lambda or method reference can implement it.
     */
    Scheduler getScheduler();

}
