package com.melrotro.viper.bluetooth.logger;

/**
 * Static log calls handed to a {@link LogNode}; the node in place writes to the platform log.
 */
public class Log {

    private static final LogNode LOG_NODE = (priority, tag, msg, tr) ->
            android.util.Log.println(priority, tag, tr == null ? msg : msg + '\n' + android.util.Log.getStackTraceString(tr));

    public static void d(String tag, String msg) {
        LOG_NODE.println(android.util.Log.DEBUG, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LOG_NODE.println(android.util.Log.ERROR, tag, msg, tr);
    }
}
