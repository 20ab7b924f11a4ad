/*
 * Shared result codes that the alert-schedule tasks put into a message's arg1.
 */
package com.melrotro.viper.asynctask;

public class AsyncTaskUtils
{
   public static final int RESULT_SUCCESS = 1;
   public static final int RESULT_FAILURE = 0;
}
