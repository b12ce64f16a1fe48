// Stand-in for the Google Maps SDK class CameraUpdate (renderer not rebuilt), written for this project.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A new camera target and zoom; a NaN zoom keeps the current one. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
