package com.melrotro.viper.utils;

import java.util.regex.Pattern;

/**
 * Accepts "local@domain.tld": a local part of letters, digits and . _ % + -, then a domain of
 * dot-separated labels of letters, digits and hyphens, ending in a top-level part of at least two
 * letters. Surrounding whitespace is not accepted.
 */
public class EmailValidator {

    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public boolean validate(final String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }
}
