/*
 * Makes JobExecutor objects for dependency injection. create() returns one shared factory, while
 * get() and newInstance() each build a new executor with its own thread pool.
 */
package com.melrotro.viper.rx.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static JobExecutor_Factory create() {
    return INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }
}
