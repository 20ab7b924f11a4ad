// Stand-in for the maps SDK's Marker (not served): a marker on a stand-in GoogleMap, holding what
// it was added with.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final float rotation;
    private final boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.rotation = options.rotation;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Stand-in only: the image the marker was added with. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getRotation() {
        return rotation;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void showInfoWindow() {
        infoWindowShown = title != null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
