package com.melrotro.viper.utils

import android.content.Context
import android.text.format.DateUtils

import com.melrotro.viper.R

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Removes every "Z" character from the string. Returns null if the string is null.
 */
fun String?.removeUnwantedCharacter(): String? {
    return this?.replace("Z", "")
}

/**
 * Returns the "just now" text if the time span is less than a minute. In other
 * case result is normal relative time span string. Returns an empty string for a null date.
 */
fun Date?.getRelativeTimeSpanString(context: Context): String {
    return this?.let {
        val difference = System.currentTimeMillis() - this.time

        // Anything under 60,000 ms shows "just now". This includes future dates, whose difference
        // is negative.
        if (difference < TimeUnit.MINUTES.toMillis(1)) {
            context.getString(R.string.just_now)
        } else {
            DateUtils.getRelativeTimeSpanString(this.time).toString()
        }
    } ?: ""
}
