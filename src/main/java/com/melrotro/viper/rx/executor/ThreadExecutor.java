/*
 * Adds no methods to Executor; DirectThreadExecutor implements it by running each command inline.
 */
package com.melrotro.viper.rx.executor;

import java.util.concurrent.Executor;

@FunctionalInterface
public interface ThreadExecutor extends Executor {

}
