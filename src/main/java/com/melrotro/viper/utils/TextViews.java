/*
 * Turns the strike-through paint flag on or off for a TextView through one private helper, leaving
 * its other paint flags as they are.
 */
package com.melrotro.viper.utils;

import android.graphics.Paint;
import android.widget.TextView;

public final class TextViews {

    private TextViews() {

    }

    public static void addStrikeThrough(TextView textView) {
        strikeThroughText(textView, true);
    }

    private static void strikeThroughText(TextView textView, boolean strikeThrough) {

        // OR sets only the strike-through bit, and AND with its complement clears only that bit,
        // so repeated calls change nothing further.
        textView.setPaintFlags(strikeThrough
                ? (textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG)
                : (textView.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)));
    }

    public static void removeStrikeThrough(TextView textView) {
        strikeThroughText(textView, false);
    }

}
