// Stand-in for the maps SDK's GoogleMapOptions (not served): switches a map starts with.
package com.google.android.gms.maps;

/**
 * Keeps only four switches; the SDK's options also carry the camera, the map type and the tilt and
 * rotate gestures.
 */
public final class GoogleMapOptions {

    Boolean scrollGesturesEnabled;
    Boolean zoomGesturesEnabled;
    Boolean zoomControlsEnabled;
    Boolean compassEnabled;

    public GoogleMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public GoogleMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public GoogleMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    void applyTo(UiSettings settings) {
        if (scrollGesturesEnabled != null) settings.setScrollGesturesEnabled(scrollGesturesEnabled);
        if (zoomGesturesEnabled != null) settings.setZoomGesturesEnabled(zoomGesturesEnabled);
        if (zoomControlsEnabled != null) settings.setZoomControlsEnabled(zoomControlsEnabled);
        if (compassEnabled != null) settings.setCompassEnabled(compassEnabled);
    }
}
