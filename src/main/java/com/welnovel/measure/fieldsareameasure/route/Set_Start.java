/*
 * Lets the user choose a start point on a map and returns it to the calling activity.
 * selectedPoint is set by each location fix through startLocationUpdates, the callback and
 * updateCurrentLocation, and by each map tap in pickPoint. A tap clears the map, draws one marker
 * and shows an address or coordinates. done returns selectedPoint under "start_location" with
 * RESULT_OK, and back returns RESULT_CANCELED. Location updates stop after the first fix, and the
 * my-location button restarts them.
 */
package com.welnovel.measure.fieldsareameasure.route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

public class Set_Start extends FragmentActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    FusedLocationProviderClient locationClient;
    LocationCallback locationCallback;
    private LocationRequest mLocationRequest;
    private Location current_location;
    private static final int REQUEST_CHECK_SETTINGS = 1;
    TextView addressText;
    /**
     * Null until a fix arrives or the user taps the map; done refuses to finish while it is null.
     */
    LatLng selectedPoint;

    /**
     * A geocoder I/O error or an empty result list (get(0) throws) falls back to coordinates, for
     * example "51.5074 ,-0.1278 ".
     */
    void pickPoint(LatLng latLng) {
        drawMarker(latLng);
        selectedPoint = latLng;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            Address address = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1).get(0);
            addressText.setText(address.getAddressLine(0));
        } catch (Exception e) {
            addressText.setText(formatCoordinate(latLng.latitude)+ "," + formatCoordinate(latLng.longitude));
        }

    }

    /**
     * Rounds to four decimals in the default locale and appends a space.
     */
    String formatCoordinate(double value) {
        return String.format("%.4f ",value);
    }

    /**
     * clear() removes every marker and shape, so at most one tapped marker is shown.
     */
    private Marker drawMarker(LatLng latLng) {
        mMap.clear();
        return mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f));
    }

    /**
     * getMapAsync later calls onMapReady, which starts the location flow.
     */
    private void init() {
        setContentView(R.layout.activity_set_start);
        ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * Needs locationClient to be set; both callers check for it first.
     */
    private void stopLocationUpdates() {
        locationClient.removeLocationUpdates(this.locationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            public void onComplete(@NonNull Task<Void> task) {
                Log.i("", "Location update stopped!");
            }
        });
    }

    /**
     * Unlike pickPoint, this overwrites selectedPoint without a marker or address text. A fix that
     * arrives after a tap, such as one from the my-location button, replaces the tapped point.
     */
    private void updateCurrentLocation() {
        if (this.current_location != null) {
            double latitude = current_location.getLatitude();
            double longitude = current_location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            selectedPoint = latLng;
            stopLocationUpdates();
        }

    }


    /**
     * When the permission is missing, this requests it with code 11 and returns false.
     * onRequestPermissionsResult handles the answer.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(this, permissions, 11);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 11);
        }
        return false;
    }

    /**
     * A new callback is made on each start; each fix is stored and passed to
     * updateCurrentLocation, which stops further updates.
     */
    public void  createLocationCallback() {
        this.locationCallback = new LocationCallback() {
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                current_location = locationResult.getLastLocation();
                updateCurrentLocation();
            }
        };

    }

    /**
     * Interval 180000 ms (3 minutes), fastest 90000 ms (90 s).
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * The extra key "start_location" must match what Set_Route reads; LatLng is Parcelable, so it
     * fits in the Intent.
     */
    public void done(View view) {
        if (selectedPoint == null) {
            showSnackbar("Please Choose start point");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("start_location",selectedPoint);
        setResult(RESULT_OK,intent);
        finish();
    }

    public GoogleMap getMap() {
        return mMap;
    }

    /**
     * The result comes from the settings dialog. On RESULT_OK, checkPermissions may prompt and
     * return false, and the permission callback then starts updates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                if (checkPermissions() && mMap != null) {
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        mMap.setMyLocationEnabled(true);
                        startLocationUpdates();
                    } else {
                        return;
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Enable GPS for getting accurate result.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Set_Route handles only RESULT_OK, so backing out leaves its start point as it was.
     */
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * A BadParcelableException thrown while the state is restored is caught, so the screen still
     * builds.
     */
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        } catch (BadParcelableException unused) {
        }
        init();
        addressText = findViewById(R.id.start_location);
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
        DataProvider.getInstance().log_event("find_location_activity","open");
    }

    /**
     * Stops updates only if a client was ever created.
     */
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            stopLocationUpdates();
        }
    }

    /**
     * Updates begin before permission is known; the success handler checks it again before it
     * requests fixes.
     */
    @SuppressLint({"MissingPermission"})
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        startLocationUpdates();
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener(){
            // Returning true consumes the click, so the map does not recentre itself; restarting
            // updates does that on the next fix.
            public boolean onMyLocationButtonClick() {
                startLocationUpdates();
                return true;
            }
        });
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                pickPoint(latLng);
            }
        });
        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @SuppressLint({"MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 11 matches checkPermissions; when the permission is denied, updates do not start.
        if (requestCode != 11) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
        }
    }


    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        // Casts to FrameLayout.LayoutParams so that gravity TOP shows the snackbar at the top.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Each call removes the previous callback, then creates a new client, request and callback.
     * Updates are requested only after the settings check passes and with the permission granted.
     */
    public void startLocationUpdates() {
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        if (locationClient != null) stopLocationUpdates();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        settingsClient.checkLocationSettings(builder.build()).addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @SuppressLint({"MissingPermission"})
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                Log.i("", "All location settings are satisfied, location update started!.");
                // The settings check can pass even without permission, so fixes are requested only
                // when it is granted.
                if (ContextCompat.checkSelfPermission(Set_Start.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    locationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            public void onFailure(@NonNull Exception exception) {
                // The system dialog answers through onActivityResult with REQUEST_CHECK_SETTINGS.
                if (((ApiException) exception).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    Log.i("", "Location settings are not satisfied. Attempting to upgrade location settings ");
                    try {
                        ((ResolvableApiException) exception).startResolutionForResult(Set_Start.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException unused) {
                    }
                }
                // Replays the last stored fix, if there is one; before any fix this does nothing.
                updateCurrentLocation();
            }
        });
    }

}
