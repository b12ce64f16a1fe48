// Stand-in for the Google Maps SDK class BitmapDescriptor (renderer not rebuilt), written for this project.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Only remembers where the image came from: a resource id, a bitmap or a default marker hue. */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
