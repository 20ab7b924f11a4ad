/*
 * onCreate takes fence A or B from the device's alert setting, converts its radius into the
 * settings' unit, and shows the radius, place and direction. It then adds a map fragment and, when
 * no coordinates are stored, starts locateFence. The fields radius, address and fenceLatLng hold
 * the fence being edited. The show methods and onMapReady all call drawFence, which draws only
 * once both a map and a position exist. Picker screens report back through onActivityResult, and
 * onSetButtonClick sends the fence, leaving SmartFenceSubscriber to decide whether to store it and
 * finish.
 */
package com.melrotro.viper.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melrotro.viper.R;
import com.melrotro.viper.api.ApiManager;
import com.melrotro.viper.api.json.response.ColtStatus;
import com.melrotro.viper.api.json.response.dccs.SearchScheduleResponse;
import com.melrotro.viper.api.json.response.dccs.item.SearchScheduleItem;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.fragment.dashboard.PowerSportDeviceIsSleepingException;
import com.melrotro.viper.interactor.subscriber.DefaultObservableSubscriber;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.Alerts;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.ScheduledType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceDirectionType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.model.SmartFenceOrderType;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.powersport.FetchPartialPowerSportStatusUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceAlwaysUseCase;
import com.melrotro.viper.interactor.usecase.backend.colt.alerts.smartfence.EnableSmartFenceScheduledUseCase;
import com.melrotro.viper.manager.MapManager;
import com.melrotro.viper.model.object.alert.AlertSetting;
import com.melrotro.viper.model.object.alert.SmartfenceAlert;
import com.melrotro.viper.model.store.AlertSettingStore;
import com.melrotro.viper.navigation.Henson;
import com.melrotro.viper.presentation.dialog.ColtErrorDialog;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.ConnectivityUtils;
import com.melrotro.viper.utils.Dates;
import com.melrotro.viper.utils.RadiusFormatter;
import com.melrotro.viper.utils.WeekDays;
import com.melrotro.viper.utils.maps.Circles;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;
import com.melrotro.viper.utils.maps.GoogleMaps;
import com.melrotro.viper.utils.measurement.distance.Distance;
import com.melrotro.viper.utils.measurement.distance.DistanceUnit;
import com.melrotro.viper.utils.measurement.distance.DistanceUnitExtensionKt;
import com.melrotro.viper.view.togglebutton.DoubleToggleButtonBackgroundLight;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Screen for creating or editing smart fence A or B of one vehicle: its place (picked on
 * SmartFenceEditLocationActivity), its radius, whether it alerts on entering or leaving, and when
 * it is on. On set, the fence goes to the cloud; it is stored locally once every status came back
 * OK.
 */
public class CreateSmartFenceAlertActivity extends AbstractCreateAlertScheduleActivity implements InjectableActivity, OnMapReadyCallback {

    /**
     * Unit words stored with the fence and appended to the radius sent to the cloud; getUnits
     * picks one from the settings.
     */
    private static final String UNITS_KILOMETERS = "km";
    private static final String UNITS_MILES = "miles";

    @Inject
    MapManager mapManager;
    @Inject
    ApiManager apiManager;
    @Inject
    GoogleMapsGeocodeApi geocodeApi;
    @Inject
    EnableSmartFenceAlwaysUseCase enableSmartFenceAlwaysUseCase;
    @Inject
    EnableSmartFenceScheduledUseCase enableSmartFenceScheduledUseCase;
    @Inject
    FetchPartialPowerSportStatusUseCase fetchPartialPowerSportStatusUseCase;
    @Inject
    ReactiveLocationProvider reactiveLocationProvider;
    @Inject
    ColtErrorDialog coltErrorDialog;

    @InjectExtra
    boolean isSmartFenceA;

    @BindView(R.id.create_smart_fence_alert_location_text_view)
    TextView locationTextView;
    @BindView(R.id.create_smart_fence_alert_radius_text_view)
    TextView radiusTextView;
    @BindView(R.id.create_smart_fence_alert_radius_unit_text_view)
    TextView radiusUnitTextView;
    @BindView(R.id.create_smart_fence_alert_enter_exit_double_toggle_button)
    DoubleToggleButtonBackgroundLight enterExitDoubleToggleButton;

    /**
     * The stored fence being edited, taken from the alert setting in onCreate and written back by
     * saveSmartFence.
     */
    private SmartfenceAlert smartfenceAlert;
    /**
     * Shown under the map and sent with the fence; may be empty until a place is picked.
     */
    private String address;
    /**
     * Null until a position comes from storage, geocoding, the phone's last location or the
     * location picker.
     */
    private LatLng fenceLatLng;
    /**
     * In the unit of the settings.
     */
    private double radius;
    private GoogleMap map;
    /**
     * The last warning or error dialog shown; onDestroy dismisses it.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_create_smart_fence_alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AlertSetting alertSetting = AlertSettingStore.getOrCreateAlertSettingByDeviceId(deviceId);
        // The isSmartFenceA extra chooses between the setting's first and second fence.
        smartfenceAlert = isSmartFenceA ? alertSetting.getSmartfenceAlert1() : alertSetting.getSmartfenceAlert2();

        // The default radius is the first entry of radius_array parsed as a number; a stored
        // radius other than 0 replaces it.
        radius = Double.parseDouble(getResources().getStringArray(R.array.radius_array)[0]);
        if (smartfenceAlert.getRadius() != 0) {
            // The stored radius carries its own units, so it is read in the unit of the settings
            // that this screen works in.
            radius = new Distance(smartfenceAlert.getRadius(), DistanceUnitExtensionKt.toDistanceUnit(smartfenceAlert.getUnits())).getDistance(settingsManager.getDistanceUnit());
        }
        showRadius();
        address = smartfenceAlert.getAddress();
        // Coordinates are parsed only when both are non-blank; otherwise fenceLatLng stays null
        // and locateFence runs below.
        if (!StringUtils.isBlank(smartfenceAlert.getLatitude()) && !StringUtils.isBlank(smartfenceAlert.getLongitude())) {
            fenceLatLng = new LatLng(Double.parseDouble(smartfenceAlert.getLatitude()), Double.parseDouble(smartfenceAlert.getLongitude()));
        }
        showLocation();
        // The first button of each toggle stands for enter and for always; the same meaning is
        // read back in onSetButtonClick.
        enterExitDoubleToggleButton.setFirstButtonChecked(smartfenceAlert.isEnter());
        toggleSchedule.setFirstButtonChecked(smartfenceAlert.isAlways());

        final SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_viper_map, mapFragment).commit();
        mapFragment.getMapAsync(this);

        // Only a fence without stored coordinates needs locating.
        if (fenceLatLng == null) {
            locateFence();
        }
    }

    /**
     * A fence stored with an address only is placed where the address is; a new fence starts where
     * the phone is.
     */
    private void locateFence() {
        if (!TextUtils.isEmpty(address)) {
            addSubscription(geocodeApi.geocoding(address, getString(R.string.google_maps_key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Only the first geocoding result is used; no result leaves the fence
                        // unplaced and drawFence draws nothing.
                        if (response.results != null && response.results.length > 0) {
                            fenceLatLng = new LatLng(response.results[0].geometry.location.latitude, response.results[0].geometry.location.longitude);
                            showLocation();
                        }
                    }, throwable -> Timber.e(throwable, "Error while geocoding [%s].", address)));
        } else if (!mapManager.needsLocationPermission(this)) {
            addSubscription(reactiveLocationProvider.getLastKnownLocation()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location -> {
                        fenceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        showLocation();
                    }, throwable -> Timber.e(throwable, "Error while getting the phone location.")));
        }
    }

    private String getUnits() {
        // Kilometers when the settings use kilometers, miles otherwise.
        return settingsManager.isUnitKm() ? UNITS_KILOMETERS : UNITS_MILES;
    }

    private void showRadius() {
        // RadiusFormatter picks the pattern for this value, and Locale.US keeps a dot as the
        // decimal separator.
        radiusTextView.setText(String.format(Locale.US, RadiusFormatter.getFormatter(radius), radius));
        // Singular unit names for radii up to 1 and plural above, so 1.0 shows mile and 1.5 shows
        // miles.
        radiusUnitTextView.setText(radius <= 1
                ? (settingsManager.isUnitKm() ? R.string.kilometer_title : R.string.mile_title)
                : (settingsManager.isUnitKm() ? R.string.kilometers_title : R.string.miles_title));
        // The circle depends on the radius, so every radius change redraws the fence.
        drawFence();
    }

    private void showLocation() {
        // An empty address shows the location hint instead.
        locationTextView.setText(TextUtils.isEmpty(address) ? getString(R.string.smart_fence_location_hint) : address);
        drawFence();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The map is a fixed preview with gestures off; a tap opens the location editor through
        // onMapContainerClicked.
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMapClickListener(latLng -> onMapContainerClicked());
        // Draws here as well, because the position may have been known before the map arrived.
        drawFence();
    }

    private void drawFence() {
        // The map and the position can arrive in either order, so every caller tries and the later
        // of the two draws.
        if (map == null || fenceLatLng == null) {
            return;
        }
        final LatLng center = CoordinateExtensionKt.gcj2wgs(fenceLatLng);
        // radius is kept in the settings' unit and converted to meters only for the circle.
        final double radiusInMeters = new Distance(radius, settingsManager.getDistanceUnit()).getDistance(DistanceUnit.METER);
        // Clearing first removes the previous circle and marker, so only one fence is ever shown.
        map.clear();
        map.addCircle(Circles.INSTANCE.getSmartFenceCircleOptions(ContextCompat.getColor(this, R.color.smart_fence_fill), center, radiusInMeters));
        map.addMarker(new MarkerOptions().position(center).title(address));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, GoogleMaps.INSTANCE.getZOOM_LEVEL()));
    }

    @Override
    protected void fetchScheduleSettings() {
        // The loading dialog closes when the request's subscription ends, through doOnUnsubscribe.
        final ProgressDialog loadingDialog = AppUtils.showGenericLoadingDialog(this);
        addSubscription(apiManager.getAlertSchedules(assetId)
                .doOnUnsubscribe(loadingDialog::dismiss)
                .subscribe(new DefaultObservableSubscriber<SearchScheduleResponse>() {
                    @Override
                    public void onNext(SearchScheduleResponse response) {
                        configureUiFromApiResults(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error while fetching alerts for vehicle assetId [%s].", assetId);
                        // A failed fetch falls back to the stored fence's schedule by passing no
                        // backend values.
                        setupSchedule(null, null, null);
                    }
                }));
    }

    /**
     * The enable schedule of this fence gives the start time and days, the disable one the end
     * time. Without them the stored fence's schedule is shown.
     */
    private void configureUiFromApiResults(SearchScheduleResponse response) {
        LocalTime startTime = null;
        LocalTime endTime = null;
        String days = null;
        if (response.getResults() != null) {
            final ScheduledType type = isSmartFenceA ? ScheduledType.SMART_FENCE_A : ScheduledType.SMART_FENCE_B;
            for (SearchScheduleItem item : response.getResults().getSchedules()) {
                // Skips items without an action or whose action does not belong to this fence's
                // schedule type, A or B.
                if (item.getAction() == null || !Alerts.getActionsForSchedule(type).contains(item.getAction())) {
                    continue;
                }
                // Every matching schedule id is collected into the parent's scheduleIds.
                scheduleIds.add(item.getId());
                // With several enable or disable items, the last one read sets the times and days.
                if (Alerts.isEnableAction(item.getAction())) {
                    startTime = item.getScheduleTime();
                    days = item.getInterval();
                } else {
                    endTime = item.getScheduleTime();
                }
            }
        }
        setupSchedule(startTime, endTime, days);
    }

    private void setupSchedule(LocalTime backendStart, LocalTime backendEnd, String backendDays) {
        // Backend values win only when start, end and days are all present; the times are
        // converted from the user's zone before the pickers get hours and minutes.
        if (backendStart != null && backendEnd != null && !TextUtils.isEmpty(backendDays)) {
            final ZonedDateTime start = Dates.convertFromUserZone(backendStart);
            final ZonedDateTime end = Dates.convertFromUserZone(backendEnd);
            setupDatePickers(WeekDays.toAbbreviatedList(backendDays, this), start.getHour(), start.getMinute(), end.getHour(), end.getMinute());
        } else if (!smartfenceAlert.isAlways() && smartfenceAlert.getEffectiveTimestamp() != null && smartfenceAlert.getInactiveTimestamp() != null) {
            setupDatePickers(WeekDays.toAbbreviatedList(smartfenceAlert.getInterval(), this),
                    smartfenceAlert.getEffectiveTimestamp().getHour(), smartfenceAlert.getEffectiveTimestamp().getMinute(),
                    smartfenceAlert.getInactiveTimestamp().getHour(), smartfenceAlert.getInactiveTimestamp().getMinute());
        } else {
            // Without either source, the parent's default pickers are used.
            setupDatePickers();
        }
    }

    public void onRadiusClick(View view) {
        // The picker gets the current radius and unit, and returns a "radius" extra that
        // onActivityResult reads.
        startActivityForResult(Henson.with(this)
                .gotoRadiusPickerActivity()
                .isKilometers(settingsManager.isUnitKm())
                .radius(radius)
                .build(), RequestCode.RADIUS.ordinal());
    }

    public void onDaysClick() {
        // The days currently shown are turned back into WeekDays to preselect the picker.
        startActivityForResult(Henson.with(this)
                .gotoDayPickerActivity()
                .weekDays(WeekDays.fromAbbreviatedStringList(daysSelectedTextView.getText().toString(), this))
                .build(), RequestCode.DAYS.ordinal());
    }

    public void onMapContainerClicked() {
        final Intent intent = new Intent(this, SmartFenceEditLocationActivity.class)
                .putExtra(SmartFenceEditLocationActivity.EXTRA_ADDRESS, address);
        // Coordinates go to the editor only when known; the address is always sent, even when
        // null.
        if (fenceLatLng != null) {
            intent.putExtra(SmartFenceEditLocationActivity.EXTRA_LATITUDE, fenceLatLng.latitude)
                    .putExtra(SmartFenceEditLocationActivity.EXTRA_LONGITUDE, fenceLatLng.longitude);
        }
        startActivityForResult(intent, RequestCode.EDIT_ADDRESS.ordinal());
    }

    public void onBackArrowClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode.RADIUS.ordinal()) {
            // Keeps the current radius when the extra is absent.
            radius = data.getDoubleExtra("radius", radius);
            showRadius();
        } else if (requestCode == RequestCode.DAYS.ordinal()) {
            final WeekDays weekDays = Parcels.unwrap(data.getParcelableExtra("days"));
            daysSelectedTextView.setText(weekDays.getAbbreviatedStringList(this));
        } else if (requestCode == RequestCode.SOUND.ordinal()) {
            // soundTextView belongs to the parent, which starts the SOUND request.
            soundTextView.setText(data.getStringExtra("sound"));
        } else if (requestCode == RequestCode.EDIT_ADDRESS.ordinal()) {
            address = data.getStringExtra(SmartFenceEditLocationActivity.EXTRA_ADDRESS);
            // Missing coordinate extras default to 0.
            fenceLatLng = new LatLng(data.getDoubleExtra(SmartFenceEditLocationActivity.EXTRA_LATITUDE, 0),
                    data.getDoubleExtra(SmartFenceEditLocationActivity.EXTRA_LONGITUDE, 0));
            showLocation();
        }
    }

    public void onSetButtonClick(View view) {
        // The network is checked before anything else, so no request starts offline.
        if (!ConnectivityUtils.isNetworkAvailable(this)) {
            ConnectivityUtils.showNoNetWorkConnectionDialog(this);
            return;
        }
        // Nothing can be sent without a place for the fence.
        if (fenceLatLng == null || TextUtils.isEmpty(address)) {
            alertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.alert_title)
                    .setMessage(R.string.smart_fence_location_required)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        final boolean isAlways = toggleSchedule.isFirstButtonChecked();
        final boolean isEnter = enterExitDoubleToggleButton.isFirstButtonChecked();
        final ScheduledType scheduledType = isSmartFenceA ? ScheduledType.SMART_FENCE_A : ScheduledType.SMART_FENCE_B;
        final SmartFenceOrderType orderType = isSmartFenceA ? SmartFenceOrderType.A : SmartFenceOrderType.B;
        final SmartFenceDirectionType directionType = isEnter ? SmartFenceDirectionType.ENTER : SmartFenceDirectionType.EXIT;
        // For example 1.5 km is sent as "1.50km".
        final String radiusWithUnit = String.format(Locale.US, "%.2f", radius) + getUnits();
        final String latitude = Dates.formatCoordinate(String.valueOf(fenceLatLng.latitude));
        final String longitude = Dates.formatCoordinate(String.valueOf(fenceLatLng.longitude));
        // The day abbreviations shown on screen are turned into the numeric list sent to the cloud
        // and stored.
        final String days = WeekDays.toNumericList(daysSelectedTextView.getText().toString(), this);
        // Both times are built even for an always fence, because saveSmartFence stores them in
        // either mode.
        final String effectiveTime = Dates.formatHourForLocalPhone(effectiveHour, effectiveMinute);
        final String inactiveTime = Dates.formatHourForLocalPhone(inactiveHour, inactiveMinute);

        // Only built here; nothing is sent until the single subscription below.
        final rx.Observable<ColtStatus> request;
        // An always fence is sent without times; a scheduled one converts the phone's local times
        // to the user's zone.
        if (isAlways) {
            request = enableSmartFenceAlwaysUseCase
                    .prepare(assetId, scheduledType, deviceId, radiusWithUnit, latitude, longitude, orderType, directionType)
                    .observable();
        } else {
            request = enableSmartFenceScheduledUseCase
                    .prepare(assetId, scheduledType, deviceId, radiusWithUnit, latitude, longitude,
                            Dates.convertLocalHourToUserZoned(LocalTime.parse(effectiveTime)),
                            Dates.convertLocalHourToUserZoned(LocalTime.parse(inactiveTime)),
                            days, orderType, directionType)
                    .observable();
        }

        final ProgressDialog loadingDialog = AppUtils.showGenericLoadingDialog(this);
        // The subscriber keeps the values that were sent, so saving uses them and not later edits
        // on screen.
        final SmartFenceSubscriber subscriber = new SmartFenceSubscriber(isAlways, isEnter, days, effectiveTime, inactiveTime);
        // A sleeping power-sport device can't take the fence, so it is asked first.
        addSubscription((vehicle.isPowerSport()
                ? fetchPartialPowerSportStatusUseCase.prepare(vehicle).observable().flatMap(status -> {
                    // Throwing inside flatMap ends the stream with onError, so the fence request
                    // never starts and the subscriber shows the error dialog.
                    if (status.isAsleep()) {
                        throw new PowerSportDeviceIsSleepingException();
                    }
                    return request;
                })
                : request)
                .doOnUnsubscribe(loadingDialog::dismiss)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    private void saveSmartFence(boolean isAlways, boolean isEnter, String days, String effectiveTime, String inactiveTime) {
        // The fence is enabled and every field is overwritten; times are stored even for an always
        // fence.
        smartfenceAlert.setEnabled(true);
        smartfenceAlert.setRadius(radius);
        // The stored unit is the settings' unit that radius is kept in, so onCreate can convert it
        // back later.
        smartfenceAlert.setUnits(getUnits());
        smartfenceAlert.setAddress(address);
        smartfenceAlert.setLatitude(String.valueOf(fenceLatLng.latitude));
        smartfenceAlert.setLongitude(String.valueOf(fenceLatLng.longitude));
        smartfenceAlert.setEnter(isEnter);
        smartfenceAlert.setAlways(isAlways);
        smartfenceAlert.setEffectiveTimestamp(LocalTime.parse(effectiveTime));
        smartfenceAlert.setInactiveTimestamp(LocalTime.parse(inactiveTime));
        smartfenceAlert.setInterval(days);
        smartfenceAlert.save();
        // The device's alert setting is saved too, fetched or created again through the store.
        AlertSettingStore.getOrCreateAlertSettingByDeviceId(deviceId).save();
    }

    @Override
    protected void onDestroy() {
        // Stops every use case this screen may have started, then closes any open dialog so it
        // does not outlive the activity.
        enableSmartFenceAlwaysUseCase.unsubscribe();
        enableSmartFenceScheduledUseCase.unsubscribe();
        fetchPartialPowerSportStatusUseCase.unsubscribe();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Keeps the first status that is not OK; the fence is stored only when there is none.
     */
    private class SmartFenceSubscriber extends DefaultObservableSubscriber<ColtStatus> {

        /**
         * Starts as OK, so a stream that only yields OK leaves it unchanged.
         */
        private ColtStatus coltStatus = ColtStatus.OK;
        private final boolean isAlways;
        private final boolean isEnter;
        private final String days;
        private final String effectiveTime;
        private final String inactiveTime;

        SmartFenceSubscriber(boolean isAlways, boolean isEnter, String days, String effectiveTime, String inactiveTime) {
            this.isAlways = isAlways;
            this.isEnter = isEnter;
            this.days = days;
            this.effectiveTime = effectiveTime;
            this.inactiveTime = inactiveTime;
        }

        @Override
        public void onNext(ColtStatus status) {
            // Only the first non-OK status is kept, so OK, X, Y leaves X.
            if (coltStatus == ColtStatus.OK && status != ColtStatus.OK) {
                coltStatus = status;
            }
        }

        @Override
        public void onCompleted() {
            // A non-OK status shows its error dialog and keeps the screen open without saving.
            if (coltStatus != ColtStatus.OK) {
                alertDialog = coltErrorDialog.create(CreateSmartFenceAlertActivity.this, coltStatus, vehicle, null);
                alertDialog.show();
                return;
            }
            // Only the all-OK path stores the fence, reports RESULT_OK and closes the screen.
            saveSmartFence(isAlways, isEnter, days, effectiveTime, inactiveTime);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Error while setting smart fence.");
            // The dialog is built from the throwable itself, which includes the sleeping-device
            // exception thrown above.
            alertDialog = coltErrorDialog.create(CreateSmartFenceAlertActivity.this, e, vehicle, null);
            alertDialog.show();
        }
    }
}
