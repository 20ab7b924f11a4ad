/*
 * Exception carrying a DCCS code and text; its message reads like "Invalid PIN (12)".
 */
package com.melrotro.viper.exception

class DccsException(val dccsCode: Int, val dccsMessage: String) : Exception() {
    override val message: String?
        get() {
            return "$dccsMessage ($dccsCode)"
        }
}
