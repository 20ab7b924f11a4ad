/*
 * Checks the e-mail rule against one valid address with a plus tag and a subdomain, and four
 * invalid ones: empty, no top-level part, a space in the local part, and no at sign.
 */
package com.melrotro.viper.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationUtilsTest {

    @Test
    public void emailAddressesNeedALocalPartADomainAndATopLevelPart() {
        assertTrue(ValidationUtils.isEmailAddressValid("john.doe+car@mail.example.com"));
        assertFalse(ValidationUtils.isEmailAddressValid(""));
        assertFalse(ValidationUtils.isEmailAddressValid("john.doe@example"));
        assertFalse(ValidationUtils.isEmailAddressValid("john doe@example.com"));
        assertFalse(ValidationUtils.isEmailAddressValid("john.doe.example.com"));
    }
}
