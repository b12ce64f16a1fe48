// Stand-in for the Google Maps SDK class Marker (renderer not rebuilt), written for this project.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

/** A marker as given to GoogleMap.addMarker; the map passes in how to remove it and show its window. */
public final class Marker {
    private final LatLng position;
    private final String snippet;
    private final BitmapDescriptor icon;
    private final Consumer<Marker> onRemove;
    private final Consumer<Marker> onShowInfoWindow;

    /** For GoogleMap's use. */
    public Marker(MarkerOptions options, Consumer<Marker> onRemove, Consumer<Marker> onShowInfoWindow) {
        position = options.position;
        snippet = options.snippet;
        icon = options.icon;
        this.onRemove = onRemove;
        this.onShowInfoWindow = onShowInfoWindow;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public void showInfoWindow() {
        onShowInfoWindow.accept(this);
    }
}
