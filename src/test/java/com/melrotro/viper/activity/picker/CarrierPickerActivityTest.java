package com.melrotro.viper.activity.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.melrotro.viper.R;
import com.melrotro.viper.navigation.Henson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarrierPickerActivityTest {

    @Test
    public void returnsTheCarrierTappedInTheList() {
        Intent intent = Henson.with(RuntimeEnvironment.getApplication()).gotoCarrierPickerActivity()
                .carrierList(new String[]{"AT&T", "Sprint", "Verizon"})
                .selectedCarrier("Sprint")
                .build();
        CarrierPickerActivity activity = Robolectric.buildActivity(CarrierPickerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.carrierPickerRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_dialog_speed_mph_toggle_button).performClick();
        activity.findViewById(R.id.carrierPickerSaveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Verizon", shadowOf(activity).getResultIntent().getStringExtra(CarrierPickerActivity.EXTRA_CARRIER));
    }
}
