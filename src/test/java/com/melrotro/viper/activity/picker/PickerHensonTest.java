package com.melrotro.viper.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Extras put through the app's intent builders (Java and Kotlin ones) reach the opened pickers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    @Test
    public void carrierPreselectedThroughHensonIsReturnedOnSave() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication())
                .gotoCarrierPickerActivity()
                .carrierList(new String[]{"Carrier A", "Carrier B"})
                .selectedCarrier("Carrier B")
                .build();

        CarrierPickerActivity activity = Robolectric.buildActivity(CarrierPickerActivity.class, intent).setup().get();
        activity.findViewById(R.id.carrierPickerSaveButton).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Carrier B", shadow.getResultIntent().getStringExtra(CarrierPickerActivity.EXTRA_CARRIER));
    }
}
