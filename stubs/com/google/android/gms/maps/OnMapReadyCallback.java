// Stand-in for the Google Maps SDK interface OnMapReadyCallback (renderer not rebuilt), written for this project.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
