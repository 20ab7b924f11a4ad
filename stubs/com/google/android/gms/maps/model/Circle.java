// Stand-in for the maps SDK's Circle (not served): a circle on a stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Fill colour and stroke width are fixed here and stroke colour is dropped; the SDK's Circle sets
 * and reads all three.
 */
public final class Circle {

    private final List<Circle> owner;
    private LatLng center;
    private double radius;
    private final int fillColor;
    private final float strokeWidth;

    public Circle(CircleOptions options, List<Circle> owner) {
        this.owner = owner;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeWidth = options.strokeWidth;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    /** In meters. */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        owner.remove(this);
    }
}
