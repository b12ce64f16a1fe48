/*
 * Shows the device's position on a map and fills the latitude, longitude and address texts from
 * the first location fix. onCreate asks for the map asynchronously, and onMapReady checks the
 * fine-location permission. When it is granted, either at once or later in
 * onRequestPermissionsResult, startLocationUpdates checks the location settings before it requests
 * updates. If the settings need a change, the resolution dialog's answer comes back in
 * onActivityResult, which starts over. Each fix goes through the callback to
 * updateCurrentLocation, which removes the updates after applying it, so only one fix is shown.
 */
package com.welnovel.measure.fieldsareameasure;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.databinding.ActivityFindLocationBinding;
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
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * Shows where the device is: the first location fix moves the camera there and fills the
 * latitude, longitude and address texts.
 */
public class Find_Location extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Tags the settings-resolution request; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    ActivityFindLocationBinding binding;
    private GoogleMap mMap;
    /**
     * Stays null until startLocationUpdates runs, which is why onDestroy checks it before removing
     * updates.
     */
    FusedLocationProviderClient locationClient;
    /**
     * A new callback is built on every startLocationUpdates call, and stopLocationUpdates removes
     * whichever instance this field holds at that moment.
     */
    LocationCallback locationCallback;
    private LocationRequest mLocationRequest;
    /**
     * Holds the last fix from the callback; while it is null, updateCurrentLocation does nothing.
     */
    private Location current_location;

    /**
     * Four decimals plus a trailing space, e.g. 12.345678 gives "12.3457 ".
     */
    String formatCoordinate(double value) {
        // Uses the default locale, so where the decimal separator is a comma the result is
        // "12,3457 ".
        return String.format("%.4f ", value);
    }

    private void stopLocationUpdates() {
        // Removal is matched by callback instance, so this must be the same object that was passed
        // to requestLocationUpdates.
        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Applies the first fix: camera to zoom 15 and the three texts, then updates stop. Without an
     * address from the geocoder the address text shows the coordinates.
     */
    private void updateCurrentLocation() {
        if (current_location != null) {
            LatLng latLng = new LatLng(current_location.getLatitude(), current_location.getLongitude());
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            binding.latitude.setText(formatCoordinate(latLng.latitude));
            binding.longitude.setText(formatCoordinate(latLng.longitude));
            // The default locale decides the language of the returned address line.
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // An empty result list makes get(0) throw, just as a geocoder failure does; the
                // broad catch below covers both. The fallback is then e.g. "12.3457 ,45.6789 ".
                Address address = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1).get(0);
                binding.address.setText(address.getAddressLine(0));
            } catch (Exception e) {
                binding.address.setText(formatCoordinate(latLng.latitude) + "," + formatCoordinate(latLng.longitude));
            }
            // Removing updates after the first fix means later fixes never move the camera or
            // overwrite the texts.
            stopLocationUpdates();
        }
    }

    /**
     * Requests the permission with code 11 when it is missing and returns false for now.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 11 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 11);
        // False makes onMapReady skip starting updates; the flow resumes in
        // onRequestPermissionsResult once the user answers.
        return false;
    }

    public void createLocationCallback() {
        locationCallback = new LocationCallback() {
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation is the most recent fix in the delivered batch.
                current_location = locationResult.getLastLocation();
                updateCurrentLocation();
            }
        };
    }

    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // 180000 ms is 3 minutes and 90000 ms is 1.5 minutes. Since updates stop after the first
        // fix, these intervals matter only until that fix arrives.
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        // The settings check in startLocationUpdates tests whether the device can meet this
        // high-accuracy priority.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // RESULT_OK means the user turned location on; the settings check then runs again
            // before updates are requested.
            if (resultCode == RESULT_OK) {
                startLocationUpdates();
            } else {
                Toast.makeText(this, "Enable GPS for getting accurate result.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityFindLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Depending on whether DataProvider holds a native ad at this moment, the template is
        // filled or hidden.
        GeneralExtensionKt.populateNativeAd(binding.myTemplate);
        DataProvider.getInstance().log_event("find_location_activity", "open");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationClient is null when updates never started, for example when permission was
        // denied.
        if (locationClient != null) {
            stopLocationUpdates();
        }
    }

    /**
     * The lint warning is suppressed because both callers of setMyLocationEnabled in this class
     * check the permission first.
     */
    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
            startLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted. A denial does nothing, so the
        // texts keep their layout values.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // In this class the permission is requested only from onMapReady, so mMap is already
            // set here.
            mMap.setMyLocationEnabled(true);
            startLocationUpdates();
        }
    }

    /**
     * Updates are requested only after the settings check passes; when location is off, the
     * settings resolution is started and its answer comes back in onActivityResult.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // Listeners registered with the activity are removed when it stops. On success, updates
        // arrive on this thread's looper.
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(this, response -> locationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper()))
                .addOnFailureListener(this, e -> {
                    // Only a resolvable failure is handled; any other status code is dropped
                    // without a message.
                    if (((ApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ((ResolvableApiException) e).startResolutionForResult(Find_Location.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                            Log.e("Find_Location", "Location settings could not be resolved", sie);
                        }
                    }
                });
    }
}
