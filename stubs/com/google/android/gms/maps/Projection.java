// Stand-in for the Google Maps SDK class Projection (renderer not rebuilt), written for this project.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * A flat projection around the camera: at zoom z one pixel is s = 360 / (256 * 2^z) degrees, and
 * the view's centre shows the camera target. It reads the map's current camera and view size.
 */
public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double s = degreesPerPixel(camera.zoom);
        return new LatLng(camera.target.latitude + (map.viewHeight() / 2.0 - point.y) * s,
                camera.target.longitude + (point.x - map.viewWidth() / 2.0) * s);
    }

    /** The inverse of fromScreenLocation, used to place the info window. */
    Point toScreen(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double s = degreesPerPixel(camera.zoom);
        return new Point((int) Math.round(map.viewWidth() / 2.0 + (latLng.longitude - camera.target.longitude) / s),
                (int) Math.round(map.viewHeight() / 2.0 - (latLng.latitude - camera.target.latitude) / s));
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }
}
