/*
 * Pairs a command byte with an integer state, meant to hold one of the codes below.
 */
package com.melrotro.viper.application.util

data class CommandState(val command: Byte, val state: Int) {
    companion object {
        const val EXECUTING = 1
        const val SUCCESS = 2
        const val FAIL = 3
    }
}
