/*
 * Runs commands one at a time on one background thread, which every SingleThreadExecutor instance
 * shares. Null commands are ignored.
 */
package com.melrotro.viper.rx.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private val executor: ExecutorService = Executors.newSingleThreadExecutor()

class SingleThreadExecutor : ThreadExecutor {
    override fun execute(command: Runnable?) {
        command?.let { executor.submit(command) }
    }
}
