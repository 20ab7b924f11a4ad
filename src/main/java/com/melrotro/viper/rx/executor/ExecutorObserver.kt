/*
 * Callbacks for the start and end of an executor's work.
 */
package com.melrotro.viper.rx.executor

interface ExecutorObserver {
    fun onEnd();
    fun onStart();
}
