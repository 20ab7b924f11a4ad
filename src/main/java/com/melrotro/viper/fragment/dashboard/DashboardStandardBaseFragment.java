/*
 * Holds the dashboard behaviour that its subclasses share. On every resume it picks a background
 * from the hour of day, shows the cached location and temperature, and subscribes to live location
 * names, temperatures and the alerts counter; on pause it unsubscribes. Each live temperature is
 * shown, cached under the current unit, and may switch the background to a winter image when it is
 * below freezing for that unit. Most of the engine and command status hooks are left empty, and
 * the alerts button opens the alerts screen for the current vehicle's device.
 */
package com.melrotro.viper.fragment.dashboard;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.DashboardActivity;
import com.melrotro.viper.activity.DashboardBaseActivity;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.GetAlertsForVehiclesCounterUseCase;
import com.melrotro.viper.manager.PhoneLocationManager;
import com.melrotro.viper.manager.WeatherManager;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.repository.preferences.TemperatureCachePreference;
import com.melrotro.viper.utils.TemperatureUnit;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class DashboardStandardBaseFragment extends DashboardBaseFragment {

    @BindView(R.id.dashboard_bluetooth_image_view)
    ImageView bluetoothIcon;

    @BindView(R.id.container_dashboard_header_weather)
    TextView weatherTextView;

    @Inject
    WeatherManager weatherManager;

    @BindView(R.id.container_dashboard_header_location)
    TextView locationTextView;

    @Inject
    PhoneLocationManager phoneLocationManager;

    @BindView(R.id.dashboard_alerts_badge_counter)
    TextView alertsBadgeCounter;

    @Inject
    GetAlertsForVehiclesCounterUseCase getAlertsForVehiclesCounterUseCase;

    @Inject
    TemperatureCachePreference temperatureCachePreference;

    /**
     * Both subscriptions are created on each onResume and released in onPause. Each resume
     * overwrites them with new ones.
     */
    private Subscription phoneLocationAndWeatherSubscription;
    private Subscription alertsSubscription;

    @Override
    public void onResume() {
        // Order matters here. The hour-based background and the cached text come first, then
        // observeLocationAndWeatherUpdates may replace the background with the winter image, and
        // the alerts counter is requested last.
        super.onResume();
        updateBackground();
        updateLocationAndWeatherText();
        observeLocationAndWeatherUpdates();
        requestAlertsUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both fields are null until the first onResume sets them, hence the checks.
        if (phoneLocationAndWeatherSubscription != null) {
            phoneLocationAndWeatherSubscription.unsubscribe();
        }
        if (alertsSubscription != null) {
            alertsSubscription.unsubscribe();
        }
    }

    @Override
    protected void showPollingStatus() {
        // Do nothing for now
    }

    @Override
    protected void hideCommandStatus() {
        // Clears both status lines. This is the only visible effect of hiding command status in
        // this class.
        commandStatusTextView.setText("");
        pollingStatusTextView.setText("");
    }

    @Override
    protected void onEngineStatusChangeToNone() {
        pollingStatusTextView.setText("");
        runtimeCountdownTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onEngineStatusChangeToRuntimeRequestOrWaiting() {
        // Do nothing for now
    }

    @Override
    protected void onEngineStatusChangeToRuntimeCountdown() {
        // Do nothing for now
    }

    @Override
    protected void showCommandStatus() {
        // Do nothing for now
    }

    @Override
    protected void onEngineStatusChangeToRuntimeNotAvailable() {
        // Do nothing for now
    }

    private void updateBackground() {
        // The cast assumes the host activity is a DashboardBaseActivity; any other host throws a
        // ClassCastException.
        DashboardBaseActivity baseActivity = (DashboardBaseActivity) getActivity();
        // getHours gives the local hour, 0 to 23. For example, 6 selects sunrise, 12 selects
        // afternoon, 19 selects evening, and 20 through 4 fall to night.
        int date = new Date().getHours();

        if (date >= 5 && date < 7) {
            baseActivity.updateBackground(R.drawable.dash_bg_sunrise);
        } else if (date >= 7 && date < 10) {
            baseActivity.updateBackground(R.drawable.dash_bg_morning);
        } else if (date >= 10 && date < 17) {
            baseActivity.updateBackground(R.drawable.dash_bg_afternoon);
        } else if (date >= 17 && date < 20) {
            baseActivity.updateBackground(R.drawable.dash_bg_evening);
        } else {
            baseActivity.updateBackground(R.drawable.dash_bg_night);
        }
    }

    private void updateLocationAndWeatherText() {
        //Location and Weather
        TemperatureUnit unit = settingsManager.getTemperatureUnit();
        // This is null when no temperature is cached for the selected unit, and the default string
        // is then shown.
        Integer lastKnownTemperature = temperatureCachePreference.getTemperature(unit);
        String lastKnownLocation = phoneLocationManager.getLastKnownPhoneLocationName();
        String locationString = lastKnownLocation != null ? lastKnownLocation : getString(R.string.location_empty);
        String temperatureString = getString(R.string.default_temperature);
        if (lastKnownTemperature != null) {
            // A cached 72 is shown as "72˚".
            temperatureString = String.format("%s˚", lastKnownTemperature);
        }
        locationTextView.setText(locationString);
        weatherTextView.setText(temperatureString);
    }

    private void observeLocationAndWeatherUpdates() {
        TemperatureUnit unit = settingsManager.getTemperatureUnit();
        // The background is chosen from the cached temperature before any live reading arrives.
        Integer lastKnownTemperature = temperatureCachePreference.getTemperature(unit);
        updateBackground(lastKnownTemperature);

        Subscription locationSubscription = phoneLocationManager.observePhoneLocationName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLocation, this::handleLocationError);
        Subscription temperatureSubscription = weatherManager.observeTemperatureAtPhoneLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> handleTemperature((int) i), this::handleTemperatureError);
        // Combining the two subscriptions lets onPause stop both with a single unsubscribe.
        phoneLocationAndWeatherSubscription = new CompositeSubscription(locationSubscription, temperatureSubscription);
    }

    private void handleLocation(String location) {
        // A null or empty name shows the placeholder instead of blank text.
        locationTextView.setText(TextUtils.isEmpty(location) ? getString(R.string.location_empty) : location);
    }

    private void handleLocationError(Throwable throwable) {
        locationTextView.setText(getString(R.string.location_empty));
    }

    private void handleTemperature(int temperature) {
        weatherTextView.setText(String.format("%s˚", temperature));
        updateBackground(temperature);
        // Caching under the current unit lets the next resume show this reading before live data
        // arrives.
        temperatureCachePreference.setTemperature(temperature, settingsManager.getTemperatureUnit());
    }

    private void handleTemperatureError(Throwable throwable) {
        weatherTextView.setText(getString(R.string.default_temperature));
    }

    private void requestAlertsUpdates() {
        // No schedulers are set here, and errors are only logged through Timber. Each resume
        // replaces the stored subscription.
        alertsSubscription = getAlertsForVehiclesCounterUseCase.execute().subscribe(i -> handleAlertsCounter((long) i), Timber::e);
    }

    private void handleAlertsCounter(long counter) {
        // The null check skips the update when the badge view has not been bound or was cleared.
        if (alertsBadgeCounter != null) {
            alertsBadgeCounter.setText(String.valueOf(counter));
            // A count of 0 hides the badge; a count of 3 shows "3".
            alertsBadgeCounter.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateBackground(Integer temperature) {
        // A null temperature, or one at or above the unit's freezing threshold, falls back to the
        // hour-based background. This branch casts to DashboardActivity, which is narrower than
        // the DashboardBaseActivity cast in the hour-based method.
        if (temperature != null && temperature < settingsManager.getTemperatureUnit().getFreezingTemperature()) {
            DashboardActivity baseActivity = (DashboardActivity) getActivity();
            baseActivity.updateBackground(R.drawable.dashboard_background_winter);
        } else {
            updateBackground();
        }
    }

    @OnClick(R.id.dashboard_alerts_button)
    void didClickAlerts() {
        // Uses the vehicle field from the base class, so it must be set before the alerts button
        // is clicked.
        startActivity(Henson.with(getActivity())
                .gotoAlertsActivity()
                .deviceId(vehicle.getDeviceId())
                .build());
    }

    public void setBluetoothState(boolean isOn) {
        int resource = isOn ? R.drawable.ic_bluetooth_on : R.drawable.ic_bluetooth_off;
        bluetoothIcon.setImageResource(resource);
    }
}
