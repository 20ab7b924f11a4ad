/*
 * Presents a list of speed thresholds in the user's unit and returns the chosen one as an int
 * under the "speed" extra. The unit comes from the injected SettingsManager, the power-sport flag
 * and initial speed from the launch extras, and the string arrays and views from the view binding.
 * All of these must be set before onCreate runs its body. The nested SpeedBundler lets Icepick
 * save a Speed into a Bundle through Parceler.
 */
package com.melrotro.viper.activity.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.activity.InjectableActivity;
import com.melrotro.viper.adapter.RecyclerViewAdapter;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.utils.measurement.speed.Speed;

import icepick.Bundler;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;
import org.parceler.Parcels;

import timber.log.Timber;

public class SpeedPickerActivity extends AbstractSmartstartActivity implements InjectableActivity {

    public static final String SPEED = "speed";

    @Inject
    SettingsManager settingsManager;

    @BindArray(R.array.speed_alert_kmph)
    String[] kilometersPerHourStringArray;
    @BindArray(R.array.speed_alert_power_sport_kmph)
    String[] kilometersPerHourPowerSportStringArray;
    @BindArray(R.array.speed_alert_mph)
    String[] milesPerHourStringArray;
    @BindArray(R.array.speed_alert_power_sport_mph)
    String[] milesPerHourPowerSportStringArray;

    @BindView(R.id.speed_picker_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.speed_picker_unit_text_view)
    TextView unitTextView;

    @BindString(R.string.kilometers_per_hour_abbreviation)
    String kilometersPerHourAbbreviation;
    @BindString(R.string.miles_per_hour_abbreviation)
    String milesPerHourAbbreviation;

    @Nullable
    int speed;
    /**
     * Unboxed in onCreate; the injector throws when the extra is missing, so the field is set
     * whenever injection ran.
     */
    Boolean isPowerSport;

    private RecyclerViewAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_speed_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] speedArray;

        String unit;

        if (settingsManager.isUnitKm()) {
            // Power-sport values come first, followed by the regular list; for example, {a, b}
            // plus {c} gives {a, b, c}.
            speedArray = isPowerSport ?
                    ArrayUtils.addAll(kilometersPerHourPowerSportStringArray, kilometersPerHourStringArray) :
                    kilometersPerHourStringArray;
            unit = kilometersPerHourAbbreviation;
        } else {
            speedArray = isPowerSport ?
                    ArrayUtils.addAll(milesPerHourPowerSportStringArray, milesPerHourStringArray) :
                    milesPerHourStringArray;
            unit = milesPerHourAbbreviation;
        }

        unitTextView.setText(unit);

        adapter = new RecyclerViewAdapter(Lists.newArrayList(speedArray), 0, null);
        // A speed of 65 selects "65"; a speed of 0 or below selects the first entry of the chosen
        // array instead.
        adapter.setSelectedPosition(String.valueOf(speed > 0 ? speed : speedArray[0]));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.speed_picker_close_button)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.speed_picker_save_button)
    public void onSaveClick() {

        // isEmpty covers both null and "", so either case ends the screen without setting a
        // result.
        if (TextUtils.isEmpty(adapter.getSelectedItem())) {
            Timber.i("No speed was selected, dismissing speed picker.");
            finish();
            return;
        }

        final Intent intent = new Intent();
        // parseInt throws NumberFormatException if the selected entry is not a plain integer
        // string.
        intent.putExtra(SPEED, Integer.parseInt(adapter.getSelectedItem()));

        Timber.d("Speed [%s].", speed);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * put wraps the Speed with Parcels.wrap into a Parcelable and stores it under key, and get
     * reverses this with Parcels.unwrap, so put and get must use the same key.
     */
    public static class SpeedBundler implements Bundler<Speed> {

        @Override
        public void put(final String key, final Speed value, final Bundle inState) {
            inState.putParcelable(key, Parcels.wrap(value));
        }

        @Override
        public Speed get(final String key, final Bundle outState) {
            return Parcels.unwrap(outState.getParcelable(key));
        }
    }
}
