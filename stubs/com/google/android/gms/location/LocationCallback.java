// Stand-in for the Play services LocationCallback. Written for this project.
package com.google.android.gms.location;

import android.location.LocationListener;
import android.location.LocationManager;

public abstract class LocationCallback {
    // The GPS registration made for this callback, so any client can remove it.
    LocationManager manager;
    LocationListener listener;

    public void onLocationResult(LocationResult result) {
    }
}
