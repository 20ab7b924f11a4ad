package com.melrotro.viper.activity.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.melrotro.viper.AppTestSupport;
import com.melrotro.viper.R;
import com.melrotro.viper.activity.BarCodeActivity;
import com.melrotro.viper.activity.VehicleSettingsActivity;
import com.melrotro.viper.model.PowerSportVehicleType;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.screen.picker.icon.PowerSportIconPickerActivity;
import com.melrotro.viper.screen.settings.vehicle.powersport.WaterModeSettingActivity;
import com.melrotro.viper.view.AlertRowView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A vehicle's settings, opened from the settings list: name and VIN saved on the cloud, the VIN's input
 * rules and scan, the vehicle's picture, a power-sport vehicle's options and icon. The pictures are real JPEG
 * data: the picture test decodes them natively.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleSettingsTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void renameAndVinAreSavedOnTheCloud() {
        Map<String, Object> before = Cloud.device("dana@example.com", "Viper-2019", "300102");
        app.logIn();
        Activity vehicle = openVehicleSettings(app, "Work Truck");
        assertEquals(VehicleSettingsActivity.class, vehicle.getClass());
        EditText name = vehicle.findViewById(R.id.vehicle_settings_activity_name_edit_text);
        assertEquals("Work Truck", name.getText().toString());
        name.setText("Farm Truck");
        ((EditText) vehicle.findViewById(R.id.vehicle_settings_activity_vehicle_vin_edit_text)).setText("1ftfw1ef5eke0010x");
        app.click(vehicle.findViewById(R.id.saveButton));
        app.waitFor(vehicle::isFinishing);
        Map<String, Object> saved = Cloud.device("dana@example.com", "Viper-2019", "300102");
        assertEquals("Farm Truck", saved.get("name"));
        assertEquals("1FTFW1EF5EKE0010X", saved.get("vin"));
        Cloud.restore("dana@example.com", "Viper-2019", before);
    }

    /** The VIN box, typed into, upper-cases, keeps letters and digits only and stops at 18 characters; a scanned VIN fills it. */
    @Test
    public void theVinIsTypedWithinItsRulesOrScanned() {
        app.logIn();
        Activity vehicle = openVehicleSettings(app, "Blue Sedan");
        EditText vin = vehicle.findViewById(R.id.vehicle_settings_activity_vehicle_vin_edit_text);
        vin.setText("");
        for (char key : "1hgcr2f3x-ha000101xyz".toCharArray()) {
            vin.getText().append(key);
        }
        assertEquals("1HGCR2F3XHA000101X", vin.getText().toString());

        // a scanned VIN comes back from the bar-code screen and fills the box when the screen shows again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        app.click(vehicle.findViewById(R.id.vehicle_settings_activity_scan_button));
        Intent scan = shadowOf(vehicle).getNextStartedActivityForResult().intent;
        assertEquals(BarCodeActivity.class.getName(), scan.getComponent().getClassName());
        app.controller(vehicle).pause().stop();
        shadowOf(vehicle).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "2T1BURHE0JC000042"));
        app.controller(vehicle).restart().resume();
        app.waitFor(() -> "2T1BURHE0JC000042".equals(vin.getText().toString()));
    }

    /**
     * The vehicle's picture, taken with the camera (which writes it through the content Uri the app grants it) or
     * chosen from the gallery, is cropped to a square, saved and shown.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureTakenOrChosenIsCroppedAndShown() {
        app.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity vehicle = openVehicleSettings(app, "Blue Sedan");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        changePicture(vehicle, R.string.image_picker_take_photo, MediaStore.ACTION_IMAGE_CAPTURE, Color.RED, camera -> {
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", output.getScheme());
            assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
            try (OutputStream file = resolver.openOutputStream(output)) {
                file.write(jpeg(300, 200, Color.RED));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            return null;
        });

        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        byte[] own = jpeg(160, 240, Color.BLUE);
        shadowOf(resolver).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(own));
        changePicture(vehicle, R.string.image_picker_choose_from_gallery, Intent.ACTION_OPEN_DOCUMENT, Color.BLUE,
                gallery -> new Intent().setData(picked));
    }

    /**
     * Taps the picture and the choice, answers the picker's intent with the data the picker makes, saves the crop,
     * and sees the vehicle's picture show a square of that colour.
     */
    private void changePicture(Activity vehicle, int choice, String action, int color, Function<Intent, Intent> picker) {
        app.click(vehicle.findViewById(R.id.vehicle_settings_activity_circular_image_view));
        Activity crop = app.next();
        AlertDialog choices = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choices).clickOnItem(Arrays.asList(shadowOf(choices).getItems()).indexOf(vehicle.getString(choice)));
        Intent pick = AppTestSupport.nextStarted(action);
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, picker.apply(pick));
        CropImageView cropped = crop.findViewById(R.id.cropImageView);
        app.waitFor(() -> {
            app.userWaits(Duration.ofMillis(200)); // the image loader hands its pictures over in batches, 200 ms apart
            return cropped.getCroppedImage() != null;
        });
        app.click(crop.findViewById(R.id.save));
        app.waitFor(crop::isFinishing);
        shadowOf(vehicle).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        ImageView picture = vehicle.findViewById(R.id.vehicle_settings_activity_circular_image_view);
        app.waitFor(() -> {
            app.userWaits(Duration.ofMillis(200));
            if (!(picture.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            return Math.abs(Color.red(pixel) - Color.red(color)) + Math.abs(Color.green(pixel) - Color.green(color))
                    + Math.abs(Color.blue(pixel) - Color.blue(color)) < 60;
        });
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
    }

    private static byte[] jpeg(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A power-sport vehicle gets the icon and water-mode options instead of aux and Bluetooth; the icon picked is kept; water mode is refused while it sleeps. */
    @Test
    public void aPowerSportVehicleTakesItsIconFromThePicker() {
        app.logIn("sam@example.com", "Snowmobile-7");
        Activity vehicle = openVehicleSettings(app, "Snowmobile");
        assertTrue(vehicle.findViewById(R.id.vehicle_settings_select_icon_container).isShown());
        assertTrue(vehicle.findViewById(R.id.vehicle_settings_water_mode_container).isShown());
        assertFalse(vehicle.findViewById(R.id.vehicle_settings_aux_container).isShown());
        assertFalse(vehicle.findViewById(R.id.vehicle_settings_bluetooth_container).isShown());

        app.click(vehicle.findViewById(R.id.vehicle_settings_select_icon_container));
        Intent pick = shadowOf(vehicle).peekNextStartedActivityForResult().intent;
        Activity picker = app.next();
        assertEquals(PowerSportIconPickerActivity.class, picker.getClass());
        RecyclerView icons = picker.findViewById(R.id.power_sport_icon_picker_recycler_view);
        icons.scrollToPosition(PowerSportVehicleType.MOTORCYCLE.ordinal());
        app.waitFor(() -> icons.findViewHolderForAdapterPosition(PowerSportVehicleType.MOTORCYCLE.ordinal()) != null);
        app.click(icons.findViewHolderForAdapterPosition(PowerSportVehicleType.MOTORCYCLE.ordinal()).itemView
                .findViewById(R.id.icon_picker_item_image_view));
        app.click(picker.findViewById(R.id.power_sport_icon_picker_set_button));
        assertTrue(picker.isFinishing());
        shadowOf(vehicle).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(PowerSportVehicleType.MOTORCYCLE, VehicleStore.getDeviceById("300201").getVehicleTypeId());

        // water mode is a command the vehicle takes through the cloud: asleep (its last event), it refuses and the switch stays off
        app.click(vehicle.findViewById(R.id.vehicle_settings_water_mode_container));
        Activity waterMode = app.next();
        assertEquals(WaterModeSettingActivity.class, waterMode.getClass());
        AlertRowView row = waterMode.findViewById(R.id.water_mode_setting_row);
        app.click(row.getProgressToggleButton());
        app.waitForDialog(waterMode.getString(R.string.all_power_sport_is_asleep_error));
        assertFalse(VehicleStore.getDeviceById("300201").isWaterModeEnabled());
    }

    /** Launches the app on its dashboard and opens the settings of the vehicle named so. */
    public static Activity openVehicleSettings(AppTestSupport app, String name) {
        Activity dashboard = app.launch();
        app.click(dashboard.findViewById(R.id.view_home_drawer_menu_settings));
        Activity settings = app.next();
        app.click(find(settings.findViewById(R.id.settings_vehicle_list_view), name));
        Activity vehicle = app.next();
        EditText nameText = vehicle.findViewById(R.id.vehicle_settings_activity_name_edit_text);
        app.waitFor(() -> nameText.getText().length() > 0);
        return vehicle;
    }

    /** Opens the settings of the vehicle named so, then its Bluetooth settings. */
    public static Activity openBluetoothSettings(AppTestSupport app, String name) {
        Activity vehicle = openVehicleSettings(app, name);
        app.waitFor(() -> vehicle.findViewById(R.id.vehicle_settings_activity_bluetooth_text_view).isEnabled());
        app.click(vehicle.findViewById(R.id.vehicle_settings_activity_bluetooth_text_view));
        return app.next();
    }

    /** The clickable view holding the text (a list row). */
    public static View find(View view, String text) {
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
