/*
 * onCreate needs temperatureRange set and the views and arrays bound. It picks the Celsius or
 * Fahrenheit string array by the range's unit, lists that array with the entry matching the
 * range's magnitude selected, and sets the toggle from the operator. Save turns the adapter's
 * selected string and the toggle's state back into a new range in the same unit.
 */
package com.melrotro.viper.activity.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ToggleButton;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.google.common.collect.Lists;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.adapter.RecyclerViewAdapter;
import com.melrotro.viper.utils.TemperatureOperator;
import com.melrotro.viper.utils.TemperatureRange;
import com.melrotro.viper.utils.TemperatureUnit;

import org.parceler.Parcels;

/**
 * Lets the user pick a temperature in the range's unit and whether the schedule runs over or
 * under it. The choice is returned as a Parcels-wrapped TemperatureRange under TEMPERATURE with
 * RESULT_OK.
 */
public class TemperaturePickerActivity extends AbstractSmartstartActivity {

    /**
     * Key of the result extra; callers unwrap the range from it with Parcels.
     */
    public static final String TEMPERATURE = "temperature";

    @BindView(R.id.temperature_picker_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.dialog_temperature_over_under)
    ToggleButton tempOverUnderToggleBtn;

    @BindArray(R.array.spinner_temperature_celsius)
    String[] celsiusStringArray;
    @BindArray(R.array.spinner_temperature_fahrenheit)
    String[] fahrenheitStringArray;
    @BindString(R.string.temperature_over)
    String over;
    @BindString(R.string.temperature_under)
    String under;

    @InjectExtra
    TemperatureRange temperatureRange;

    private RecyclerViewAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_temperature_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every entry of both arrays must be a plain integer string, because onSaveClick parses
        // the selected one with Integer.parseInt.
        final String[] temperatures = temperatureRange.getUnit() == TemperatureUnit.CELSIUS ? celsiusStringArray : fahrenheitStringArray;
        adapter = new RecyclerViewAdapter(Lists.newArrayList(temperatures), 0, null);
        // The range's magnitude is matched as text; a value not in the list keeps the first entry.
        adapter.setSelectedPosition(String.valueOf(temperatureRange.getMagnitude()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Checked means over, unchecked means under.
        tempOverUnderToggleBtn.setTextOn(over);
        tempOverUnderToggleBtn.setTextOff(under);
        tempOverUnderToggleBtn.setChecked(temperatureRange.getOperator() == TemperatureOperator.OVER);
    }

    @OnClick(R.id.temperature_picker_close_button)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.temperature_picker_save_button)
    public void onSaveClick() {
        // With nothing selected the picker ends without a result.
        if (adapter.getSelectedItem() == null) {
            finish();
            return;
        }
        // Example: with "75" selected, the toggle unchecked and a Fahrenheit range passed in, the
        // result is 75 UNDER in Fahrenheit. The unit is always copied from the incoming range and
        // never read from the list.
        final TemperatureRange range = new TemperatureRange(Integer.parseInt(adapter.getSelectedItem()),
                tempOverUnderToggleBtn.isChecked() ? TemperatureOperator.OVER : TemperatureOperator.UNDER,
                temperatureRange.getUnit());
        final Intent intent = new Intent();
        intent.putExtra(TEMPERATURE, Parcels.wrap(range));
        // RESULT_OK is set only here; close and the no-selection path leave the activity's default
        // canceled result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
