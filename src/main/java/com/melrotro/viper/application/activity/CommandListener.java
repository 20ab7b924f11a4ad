/*
 * Callback reporting the outcome of a command as one boolean.
 */
package com.melrotro.viper.application.activity;

public interface CommandListener {

    void onResult(final boolean isSuccess);

}
