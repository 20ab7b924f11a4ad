/*
 * Static checks for passwords, e-mail addresses, phone numbers and configuration ids, each
 * returning a boolean.
 */
package com.melrotro.viper.utils;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidationUtils {

    /**
     * The lookaheads require a digit, a lowercase letter, an uppercase letter, and an underscore
     * or non-word character. They also forbid whitespace, and the whole password must be 8 to 12
     * characters long.
     */
    private static final Pattern MUST_HAVE_CHARACTERS_IN_PASSWORD = Pattern.compile(
            "^((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*(_|[^\\w]))(?!.*\\s).{8,12})$");

    /**
     * Matches a password containing any of ; & ? * / \ " ' % [ ] #, which makes it invalid.
     */
    private static final Pattern SPECIAL_CHARACTERS_NOT_MATCHING_IN_PASSWORD = Pattern.compile(
            ".*[;\\&\\?\\*/\\\\\"'\\%\\[\\]#].*");

    public static boolean isPasswordValid(String userName, String password) {
        // The length test runs before the charAt calls, so short passwords fail without an index
        // error. Example: "Ab1_cdef" passes because its first three characters differ, it has
        // every required class and no forbidden character, as long as it does not contain the user
        // name.
        return password != null && !password.contains(userName)
                && password.length() >= 8 && password.length() <= 12  //must be between 8-12
                && password.charAt(0) != password.charAt(1) && password.charAt(1) != password.charAt(2)
                && password.charAt(0) != password.charAt(2)  //repeating characters
                && passwordValidCharsPredicate(password);
    }

    private static boolean passwordValidCharsPredicate(String password) {
        return !SPECIAL_CHARACTERS_NOT_MATCHING_IN_PASSWORD.matcher(password).matches()
                && MUST_HAVE_CHARACTERS_IN_PASSWORD.matcher(password).matches();
    }

    public static boolean isEmailAddressValid(String eMailAddress) {

        return !TextUtils.isEmpty(eMailAddress) &&
                new EmailValidator().validate(eMailAddress);

    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber);
    }

    public static boolean isConfigIdViperConnect(Long configId){
        // The Long is unboxed, so the ids are compared numerically.
        return configId == 6005 || configId == 6006;
    }

}
