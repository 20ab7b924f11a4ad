package com.melrotro.viper.view

/**
 * Two numbers, each with six decimal places, separated by comma-space.
 */
private const val LAT_LONG_STRING_FORMAT = "%f, %f"
private const val PLAIN_TEXT_MIME_TYPE = "text/plain"
