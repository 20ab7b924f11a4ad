/*
 * Unchecked exception with no message or fields of its own, so callers can tell it apart only by
 * its type.
 */
package com.melrotro.viper.exception

class EmptyAlertDescriptionException : RuntimeException()
