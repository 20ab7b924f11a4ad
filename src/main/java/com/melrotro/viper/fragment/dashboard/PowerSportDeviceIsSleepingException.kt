/*
 * Declares an unchecked exception type with no message, cause or extra state.
 */
package com.melrotro.viper.fragment.dashboard

class PowerSportDeviceIsSleepingException : RuntimeException()
