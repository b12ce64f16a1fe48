// Stand-in for the Play services LocationSettingsResponse: the answer of a settings check
// that passed. Written for this project.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
