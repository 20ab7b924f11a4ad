package com.melrotro.viper.rx.executor;

import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs background jobs on a shared pool of worker threads; threads are created as jobs arrive and
 * end after a minute without work.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    @Inject
    public JobExecutor() {
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executorService.execute(command);
    }
}
