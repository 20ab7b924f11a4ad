package com.melrotro.viper.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Extras put through the app's intent builders reach the opened picker (the Kotlin builders' extras are
 * covered by the job tests, e.g. the carrier list in SettingsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PickerHensonTest {

    @Test
    public void extrasPutThroughHensonReachTheOpenedScreen() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication())
                .gotoRadiusPickerActivity()
                .isKilometers(true)
                .radius(5.0)
                .build();

        RadiusPickerActivity activity = Robolectric.buildActivity(RadiusPickerActivity.class, intent).setup().get();

        assertTrue(activity.isKilometers);
        assertEquals(5.0, activity.radius, 0);
        assertEquals(activity.getString(R.string.kilometers_title), activity.titleTv.getText().toString());
    }
}
