/*
 * Shows a list of radius choices, marks the one passed in, and returns the picked value to the
 * caller as a Double under the "radius" extra. The views, the radius array and both launch extras
 * must already be filled by the binding and injector classes when onCreate builds the adapter.
 * onSaveClick reads the adapter's selection back and parses it.
 */
package com.melrotro.viper.activity.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.AbstractSmartstartActivity;
import com.melrotro.viper.adapter.RecyclerViewAdapter;

public class RadiusPickerActivity extends AbstractSmartstartActivity {

    public static final String RADIUS = "radius";

    @BindArray(R.array.radius_array)
    String[] radiusStringArray;
    @BindView(R.id.radius_picker_recycler_view)
    RecyclerView radiusRecyclerView;
    @BindView(R.id.radius_picker_title_text_view)
    TextView titleTv;

    @Nullable
    Double radius = 0d;
    boolean isKilometers = false;

    private RecyclerViewAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_radius_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When false, the layout's own title text is kept.
        if (isKilometers) {
            titleTv.setText(R.string.kilometers_title);
        }

        adapter = new RecyclerViewAdapter(Lists.newArrayList(radiusStringArray), 0, null);

        radiusRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        radiusRecyclerView.setAdapter(adapter);

        if (radius != null) {
            // Selection is matched by string, so a radius of 5.0 is looked up as "5.0".
            adapter.setSelectedPosition(String.valueOf(radius));
        }
    }

    @OnClick(R.id.radius_picker_close_button)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.power_sport_icon_picker_set_icon_button)
    public void onSaveClick() {

        // With nothing selected, the activity ends without setResult, so the caller sees a
        // cancelled result.
        if (adapter.getSelectedItem() == null) {
            finish();

        } else {
            final Intent intent = new Intent();
            setRadius();
            intent.putExtra(RADIUS, radius);

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void setRadius() {
        this.radius = Double.parseDouble(adapter.getSelectedItem());
    }
}
