// Stand-in for the Google Maps SDK class Polygon (renderer not rebuilt), written for this project.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Polygon {
    private final List<LatLng> points;
    /**
     * Stored only: the SDK's getStrokeColor, getFillColor and similar getters are missing here.
     */
    private final int strokeColor;
    private final float strokeWidth;
    private final int fillColor;
    private final int strokeJointType;
    private final Consumer<Polygon> onRemove;

    /** For GoogleMap's use. */
    public Polygon(PolygonOptions options, Consumer<Polygon> onRemove) {
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        strokeWidth = options.strokeWidth;
        fillColor = options.fillColor;
        strokeJointType = options.strokeJointType;
        this.onRemove = onRemove;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        onRemove.accept(this);
    }
}
