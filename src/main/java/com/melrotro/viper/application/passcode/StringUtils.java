/*
 * Static text helpers with no shared state: an MD5 hex digest, first-letter capitalization, and
 * reading the first integer out of free text.
 */
package com.melrotro.viper.application.passcode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern FIRST_INTEGER = Pattern.compile("-?\\d+");

    private StringUtils() {

    }

    /**
     * Lowercase hex MD5 of the UTF-8 text, 32 characters.
     */
    public static String getMd5Hash(String text) {
        try {
            // Null text throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte aByte : digest) {
                // Formatter prints a negative byte as unsigned, so -1 gives "ff" and every byte
                // adds exactly two digits.
                hex.append(String.format(Locale.US, "%02x", aByte));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this checked exception is only rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Raises only the first character, e.g. "aux 1" gives "Aux 1".
     */
    public static String firstCapitalized(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // The default locale decides the case mapping; for example, "i" becomes a dotted capital
        // in a Turkish locale.
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * The first whole number in the text, e.g. "65mph" gives 65; the default when there is none.
     */
    public static int extractFirstInteger(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        // The optional minus sign makes "-5 min" give -5, while "v2-3" gives 2, the first match.
        Matcher matcher = FIRST_INTEGER.matcher(text);
        if (!matcher.find()) {
            return defaultValue;
        }
        try {
            // A number with too many digits for an int, e.g. "99999999999", fails to parse and
            // gives the default.
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
