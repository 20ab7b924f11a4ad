package com.melrotro.viper.activity.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.Map;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.VehicleSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleSettingsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void renameAndVinAreSavedOnTheCloud() {
        app.logIn();
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(find(settings.getWindow().getDecorView(), "Work Truck"));
        Activity vehicle = app.next();
        assertEquals(VehicleSettingsActivity.class, vehicle.getClass());
        EditText name = vehicle.findViewById(R.id.vehicle_settings_activity_name_edit_text);
        app.waitFor(() -> name.getText().length() > 0);
        assertEquals("Work Truck", name.getText().toString());
        name.setText("Farm Truck");
        ((EditText) vehicle.findViewById(R.id.vehicle_settings_activity_vehicle_vin_edit_text)).setText("1ftfw1ef5eke0010x");
        app.click(vehicle.findViewById(R.id.saveButton));
        app.waitFor(vehicle::isFinishing);
        Map<String, Object> saved = Cloud.device("dana@example.com", "Viper-2019", "300102");
        assertEquals("Farm Truck", saved.get("name"));
        assertEquals("1FTFW1EF5EKE0010X", saved.get("vin"));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = (View) v.getParent()) {
                if (v.hasOnClickListeners()) return v;
                if (!(v.getParent() instanceof View)) break;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
