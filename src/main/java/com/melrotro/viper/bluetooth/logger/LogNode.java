package com.melrotro.viper.bluetooth.logger;

/**
 * This interface processes log data that has already been filtered by log level and converted to a
 * string. You can stop the propagation of the log data by simply not delegating to the next node
 * inside your implementation.
 *
 */
public interface LogNode {
    /**
     * Called once per log entry. A node that does not forward ends the chain.
     */
    void println(int priority, String tag, String msg, Throwable tr);
}
