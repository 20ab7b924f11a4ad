/*
 * Empty implementations of both callbacks, so subclasses override only what they need.
 */
package com.melrotro.viper.rx.executor

open class ExecutorObserverAdapter: ExecutorObserver {
    override fun onEnd() {}
    override fun onStart() {}
}
