/*
 * Two Rx requests run through addSubscription. fetchSuggestions queries the autocomplete API on
 * each text change and fills the dropdown, and search geocodes the whole text. onGeocoded keeps
 * the first result, stores its address and position in the address and latLng fields, and moves
 * the map through showOnMap, which waits for both the map and a position. The starting address and
 * position may come from the launching intent under the same EXTRA_ keys the result uses.
 */
package com.melrotro.viper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTouch;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.melrotro.viper.R;
import com.melrotro.viper.api.json.response.GeocodeResponse;
import com.melrotro.viper.api.json.response.Prediction;
import com.melrotro.viper.api.rest.GoogleMapsAutocompleteApi;
import com.melrotro.viper.api.rest.GoogleMapsGeocodeApi;
import com.melrotro.viper.manager.SettingsManager;
import com.melrotro.viper.utils.AppUtils;
import com.melrotro.viper.utils.maps.CoordinateExtensionKt;
import com.melrotro.viper.utils.maps.GoogleMaps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Finds the place of a smart fence by its address: typing offers the place autocomplete's
 * suggestions, searching or Done geocodes the address and shows it on the map. Done returns the
 * found address and its position; an empty address or one that can't be found is refused with the
 * error message.
 */
public class SmartFenceEditLocationActivity extends AbstractSmartstartActivity implements InjectableActivity, OnMapReadyCallback {

    /**
     * These keys are read from the launching intent in onCreate and written to the result intent
     * in onGeocoded, so callers use one set of keys both ways.
     */
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    @Inject
    SettingsManager settingsManager;
    @Inject
    GoogleMapsGeocodeApi geocodeApi;
    @Inject
    GoogleMapsAutocompleteApi autocompleteApi;

    @BindView(R.id.address_error_message_view)
    RelativeLayout errorMessageLayout;
    @BindView(R.id.smart_fence_edit_location_address_text_view)
    AutoCompleteTextView addressTextView;
    @BindView(R.id.smart_fence_edit_location_fade_background_view)
    View fadeBackground;
    @BindView(R.id.smart_fence_marker_image_view)
    ImageView marker;
    @BindView(R.id.fragment_viper_map)
    View viewContainer;

    /**
     * Null until onMapReady; showOnMap does nothing while it is null.
     */
    private GoogleMap map;
    /**
     * Null until the intent has a latitude or a geocode succeeds.
     */
    private LatLng latLng;
    private String address;

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_fence_edit_location;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = getIntent().getStringExtra(EXTRA_ADDRESS);
        if (getIntent().hasExtra(EXTRA_LATITUDE)) {
            // Longitude is read only when a latitude is present; without a longitude extra it
            // falls back to 0.
            latLng = new LatLng(getIntent().getDoubleExtra(EXTRA_LATITUDE, 0), getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0));
        }
        addressTextView.setText(address);
        addressTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so input of only spaces counts as empty and sends no request.
                fetchSuggestions(s.toString().trim());
            }
        });
        // Picking a suggestion geocodes it but doesn't finish, so the user still confirms with
        // Done.
        addressTextView.setOnItemClickListener((parent, view, position, id) -> search(false));

        final SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_viper_map, mapFragment).commit();
        // The fragment was just added, so the map arrives later through onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // This covers a position from the intent that arrived before the map; onGeocoded covers
        // the reverse order.
        showOnMap();
    }

    private void showOnMap() {
        if (map != null && latLng != null) {
            // The position goes through gcj2wgs before the camera moves, at the shared zoom level.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(CoordinateExtensionKt.gcj2wgs(latLng), GoogleMaps.INSTANCE.getZOOM_LEVEL()));
        }
    }

    private void fetchSuggestions(String input) {
        // Clearing the field sends no request and leaves the previous adapter in place.
        if (input.isEmpty()) {
            return;
        }
        final Map<String, String> parameters = new HashMap<>();
        parameters.put("input", input);
        parameters.put("key", getString(R.string.google_maps_key));
        addSubscription(autocompleteApi.autocomplete(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    final List<String> descriptions = new ArrayList<>();
                    for (Prediction prediction : response.getPredictions()) {
                        descriptions.add(prediction.getDescription());
                    }
                    // Each response replaces the adapter, so the dropdown lists only the latest
                    // suggestions.
                    addressTextView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, descriptions));
                    // The dropdown opens only if the field still has focus and there is something
                    // to show.
                    if (addressTextView.hasFocus() && !descriptions.isEmpty()) {
                        addressTextView.showDropDown();
                    }
                }, throwable -> Timber.e(throwable, "Error while fetching suggestions for [%s].", input)));
    }

    /**
     * Geocodes the typed address; with finish set, a found address ends the screen with it.
     */
    private void search(boolean finish) {
        final String text = addressTextView.getText().toString().trim();
        // An empty field shows the error without a request; with finish set the screen stays open.
        if (text.isEmpty()) {
            errorMessageLayout.setVisibility(View.VISIBLE);
            return;
        }
        AppUtils.hideSoftKeyboard(this);
        addSubscription(geocodeApi.geocoding(text, getString(R.string.google_maps_key))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onGeocoded(response, finish), throwable -> {
                    Timber.e(throwable, "Error while geocoding [%s].", text);
                    errorMessageLayout.setVisibility(View.VISIBLE);
                }));
    }

    private void onGeocoded(GeocodeResponse response, boolean finish) {
        // With no results the error shows and the stored address and position stay as they were,
        // so Done doesn't finish.
        if (response.results == null || response.results.length == 0) {
            errorMessageLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first result is used; any others are ignored.
        final GeocodeResponse.GeocodeResult result = response.results[0];
        errorMessageLayout.setVisibility(View.GONE);
        fadeBackground.setVisibility(View.GONE);
        address = result.formattedAddress;
        latLng = new LatLng(result.geometry.location.latitude, result.geometry.location.longitude);
        // Passing false turns off the field's filtering for the text set here.
        addressTextView.setText(address, false);
        showOnMap();
        if (finish) {
            // Example: Done on a found address returns RESULT_OK with that address and its
            // latitude and longitude under the EXTRA_ keys.
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra(EXTRA_ADDRESS, address)
                    .putExtra(EXTRA_LATITUDE, latLng.latitude)
                    .putExtra(EXTRA_LONGITUDE, latLng.longitude));
            finish();
        }
    }

    @OnEditorAction(R.id.smart_fence_edit_location_address_text_view)
    boolean onAddressEditorAction(int actionId) {
        // Search and Done on the keyboard only geocode and show the place. Returning true consumes
        // the action, and other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            search(false);
            return true;
        }
        return false;
    }

    /**
     * The touch is not consumed, so the field still takes focus.
     */
    @OnTouch(R.id.smart_fence_edit_location_address_text_view)
    boolean onAddressTouch() {
        errorMessageLayout.setVisibility(View.GONE);
        fadeBackground.setVisibility(View.VISIBLE);
        return false;
    }

    @OnClick(R.id.done)
    void onDoneClicked(View view) {
        // Unlike the keyboard action, this passes finish true, so a found address ends the screen.
        search(true);
    }

    @OnClick(R.id.clear_address_button)
    void onClearClicked(View view) {
        // The watcher still fires, but it skips the empty text, so no request is sent.
        addressTextView.setText("");
        errorMessageLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.create_account_activity_back_arrow_button)
    void onToolbarBackClick() {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
