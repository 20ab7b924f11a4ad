/*
 * Builds a slash-separated URL by appending path segments to a StringBuilder. It keeps one
 * separator between segments and trims a trailing separator after the root and after each string
 * segment.
 */
package com.melrotro.viper.utils;

public final class UrlBuilder {

    private static final char PATH_SEPARATOR = '/';

    private final StringBuilder builder = new StringBuilder();

    public UrlBuilder() {

    }

    public UrlBuilder(String root) {
        builder.append(root);
        normalizeLastPathSegment();
    }

    /**
     * Removes at most one trailing slash, so "a//" becomes "a/".
     */
    private UrlBuilder normalizeLastPathSegment() {
        if (builder.length() > 0) {
            final int lastCharIndex = builder.length() - 1;
            char lastChar = builder.charAt(lastCharIndex);
            if (lastChar == PATH_SEPARATOR) {
                builder.deleteCharAt(lastCharIndex);
            }
        }
        return this;
    }

    public UrlBuilder pathSegment(int segment) {
        builder.append(PATH_SEPARATOR).append(segment);
        return this;
    }

    /**
     * Null or empty segments are skipped. Example: new UrlBuilder("base/") holds "base", then
     * pathSegment("api/") gives "base/api", and pathSegment(3) gives "base/api/3".
     */
    public UrlBuilder pathSegment(String segment) {
        if (segment != null && !segment.isEmpty()) {
            if (segment.charAt(0) != PATH_SEPARATOR) {
                builder.append(PATH_SEPARATOR);
            }
            builder.append(segment);
            return normalizeLastPathSegment();
        }
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
