/*
 * Supplies a use-case scheduler whose work runs on background threads from an executor. The
 * no-argument constructor builds a private thread pool whose threads are named by a counting
 * factory, and the other constructor accepts any executor. Either way the executor is wrapped by
 * Schedulers.from and handed to the delegating parent, so every worker the scheduler creates runs
 * its tasks on that executor.
 */
package com.melrotro.viper.interactor.scheduler.subscriber;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import rx.schedulers.Schedulers;

/**
 * Scheduler implementation used by use cases to perform work on a different thread than
 * the one that it was called from.
 */
@Singleton
public class WorkerPoolSubscriberScheduler extends DelegateSubscriberScheduler {

    /**
     * Uses a fresh pool owned by this scheduler instance.
     */
    public WorkerPoolSubscriberScheduler() {
        this(new WorkerExecutor());
    }

    /**
     * Lets callers supply their own executor, for example one that runs tasks on the calling
     * thread.
     */
    public WorkerPoolSubscriberScheduler(Executor executor) {
        super(Schedulers.from(executor));
    }

    private static class WorkerExecutor implements Executor {
        private static final int INITIAL_POOL_SIZE = 3;
        private static final int MAX_POOL_SIZE = 5;
        private static final int KEEP_ALIVE_TIME = 10;
        private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;
        // Queue instance is unbounded, can store unlimited tasks, executes
        // tasks in FIFO order, ignoring any priority.
        private final ThreadPoolExecutor threadPoolExecutor;

        public WorkerExecutor() {
            // Keeps three core threads and reclaims idle threads beyond the core after ten
            // seconds, with tasks waiting in an unbounded queue.
            threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                    KEEP_ALIVE_TIME_UNIT, new LinkedBlockingQueue<>(), new WorkerThreadFactory());
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Rejects null with a clear message, because the NonNull annotation is only a lint
            // hint and is not checked at runtime.
            if (command == null) {
                throw new NullPointerException("Runnable to execute cannot be null.");
            }
            threadPoolExecutor.execute(command);
        }
    }

    private static class WorkerThreadFactory implements ThreadFactory {
        private static final String THREAD_NAME = "samer_worker_";
        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Appends the next counter value to the fixed prefix, so the first three threads end
            // in 0, 1 and 2.
            return new Thread(runnable, THREAD_NAME + counter++);
        }
    }
}
