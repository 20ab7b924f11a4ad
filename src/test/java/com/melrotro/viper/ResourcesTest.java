/*
 * Checks under Robolectric, with a plain Application, that the app context reports the expected
 * package name and that string resources looked up through three separate resource classes resolve
 * to the expected texts.
 */
package com.melrotro.viper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void checkedInResourceNumbersResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.norlera.android.viper", context.getPackageName());
        assertEquals("Viper", context.getString(co.renrorio.directardware.R.string.app_name));
        // The same string name read through two resource classes must give equal text; a mismatch
        // would mean their checked-in numbers point at different entries.
        assertEquals(context.getString(R.string.yes), context.getString(com.melrotro.viper.shared.R.string.yes));
    }
}
