/*
 * Lets the user pick a route's start and end on a map and then opens that route in the external
 * maps app. The start point defaults to the device's first location fix. That fix arrives through
 * startLocationUpdates, the location callback and updateCurrentLocation. A point returned by
 * Set_Start under REQUEST_CHANGE_START replaces it. A map tap sets the end point, and both points
 * are shown as a geocoded address or as formatted coordinates. Button taps first go through
 * showAd; when showAd returns false, performAction runs at once, otherwise adCloseListener
 * forwards the id it receives to performAction.
 */
package com.welnovel.measure.fieldsareameasure.route;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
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

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
import com.welnovel.measure.fieldsareameasure.BaseActivity;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Set_Route extends BaseActivity implements OnMapReadyCallback {

    /**
     * Request code for Set_Start; its result carries a LatLng under the extra "start_location".
     */
    private static final int REQUEST_CHANGE_START = 100;
    /**
     * Null until onMapReady runs; drawMarker, the Set_Start result branch and setCameraPosition
     * dereference it without a check.
     */
    private GoogleMap mMap;
    FusedLocationProviderClient locationClient;
    LocationCallback locationCallback;
    private LocationRequest mLocationRequest;
    private Location current_location;
    private static final int REQUEST_CHECK_SETTINGS = 1;
    TextView startText,endText;
    /**
     * startPoint comes from the first fix or from Set_Start, while endPoint is set only by a map
     * tap; start_navigation needs both to be non-null.
     */
    LatLng startPoint,endPoint;
    /**
     * startMarker is set only by a Set_Start result, and once it is set, later fixes no longer
     * overwrite startPoint; clickMarker marks the end point.
     */
    Marker startMarker,clickMarker;

    /**
     * Runs the deferred button action once an ad closes, so the action still happens after the ad.
     */
    OnAdCloseListener adCloseListener = new OnAdCloseListener() {
        @Override
        public void onClosed(int id) {
            performAction(id);
        }
    };

    /**
     * The end point is the last tapped point. Any exception falls back to coordinates, including a
     * geocoder I/O error or an empty result list (where get(0) throws). For example, a tap at
     * 12.34567, 76.54321 shows "12.3457 ,76.5432 ".
     */
    void pickEndPoint(LatLng latLng) {
        clickMarker = drawMarker(latLng);
        endPoint = latLng;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            Address address = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1).get(0);
            endText.setText(address.getAddressLine(0));
        } catch (Exception e) {
            endText.setText(formatCoordinate(latLng.latitude)+ "," + formatCoordinate(latLng.longitude));
        }


    }

    /**
     * Rounds to four decimals in the default locale and appends a space, so 76.54321 becomes
     * "76.5432 ".
     */
    String formatCoordinate(double value) {
        return String.format("%.4f ",value);
    }

    /**
     * Removes only the previous end marker, so the green start marker stays on the map; the anchor
     * centres the icon on the point.
     */
    private Marker drawMarker(LatLng latLng) {
        if (clickMarker != null) {
            clickMarker.remove();
        }
        return mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f));
    }

    /**
     * The layout must be set before the fragment lookup; getMapAsync later calls onMapReady on
     * this activity.
     */
    private void init() {
        setContentView(R.layout.activity_set_route);
        ((SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * Needs locationClient and locationCallback to be set; onDestroy and startLocationUpdates call
     * it only when a client exists.
     */
    private void stopLocationUpdates() {
        locationClient.removeLocationUpdates(this.locationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            public void onComplete(@NonNull Task<Void> task) {
                Log.i("", "Location update stopped!");
            }
        });
    }

    /**
     * Uses a single fix: it moves the camera there at zoom 15, makes it the start point unless one
     * was picked in Set_Start (startMarker), then stops updates. Does nothing until a fix exists.
     */
    private void updateCurrentLocation() {
        if (this.current_location != null) {
            double latitude = current_location.getLatitude();
            double longitude = current_location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
            if (startMarker == null) startPoint = latLng;
            stopLocationUpdates();
        }

    }

    /**
     * Click handler for the edit button; it reaches Set_Start through performAction, possibly
     * after an ad.
     */
    public void change_start(View view) {
        if(!showAd(view.getId(),adCloseListener,this.findViewById(R.id.parent)))
            performAction(view.getId());
    }


    /**
     * When the permission is missing, this requests it with code 11 and returns false for now. The
     * answer arrives in onRequestPermissionsResult.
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
     * A fresh callback is built on each start; it keeps the latest fix and hands it to
     * updateCurrentLocation, which stops updates, so normally one fix is used.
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
     * Asks for fixes every 180000 ms (3 minutes) and never faster than 90000 ms (90 s).
     * updateCurrentLocation stops updates after the first fix anyway.
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public GoogleMap getMap() {
        return mMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // REQUEST_CHECK_SETTINGS comes from the location settings dialog.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // checkPermissions may still prompt and return false; in that case
            // onRequestPermissionsResult starts the updates instead.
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
        } else if(requestCode == REQUEST_CHANGE_START && resultCode == RESULT_OK){
            // Replaces any start taken from a location fix; startMarker becomes non-null, so later
            // fixes leave this start in place.
            startPoint = intent.getParcelableExtra("start_location");
            if (startMarker != null)
                startMarker.remove();
            // A green hue tells the start marker apart from the default-coloured end marker.
            startMarker = mMap.addMarker(new MarkerOptions()
                    .position(startPoint)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory
                            .defaultMarker(BitmapDescriptorFactory
                                    .HUE_GREEN)));

            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                Address address = geocoder.getFromLocation(startPoint.latitude, startPoint.longitude, 1).get(0);
                startText.setText(address.getAddressLine(0));
            } catch (Exception e) {
                startText.setText(formatCoordinate(startPoint.latitude)+ "," + formatCoordinate(startPoint.longitude));
            }

             // clickMarker is null when no end point has been tapped; setCameraPosition skips
             // nulls, so the camera then frames the start alone.
             ArrayList<Marker> markers = new ArrayList<Marker>();
            markers.add(startMarker);
            markers.add(clickMarker);

            // Any exception while framing the camera is ignored, and the camera stays where it
            // was.
            try {
                setCameraPosition(markers);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A BadParcelableException thrown while the saved state is restored is caught, so the screen
     * still builds.
     */
    @SuppressLint({"NewApi"})
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        } catch (BadParcelableException unused) {
        }
        init();
        startText = findViewById(R.id.start_location);
        endText= findViewById(R.id.end_point);
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
        DataProvider.getInstance().log_event("find_route_activity","open");
    }

    /**
     * Stops updates only if startLocationUpdates ever created a client.
     */
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            stopLocationUpdates();
        }
    }

    /**
     * Updates start before the permission check; the settings success handler checks the
     * permission again before it requests fixes.
     */
    @SuppressLint({"MissingPermission"})
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        startLocationUpdates();
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener(){
            // Returning true consumes the click, so the map does not move the camera itself;
            // restarting updates moves it on the next fix.
            public boolean onMyLocationButtonClick() {
                startLocationUpdates();
                return true;
            }
        });
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                pickEndPoint(latLng);
            }
        });
        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @SuppressLint({"MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 11 matches checkPermissions; a denial or an empty result does nothing.
        if (requestCode != 11) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * "start" builds a saddr/daddr maps URL from the two points using Double text, for example
     * saddr=12.5,77.25&daddr=13.0,77.5. It is restricted to the Google Maps package, and a toast
     * covers a missing app. "edit" opens Set_Start for a result.
     */
    public void performAction(int id) {
        if (id == R.id.start) {
            Intent intent = new Intent(Intent.ACTION_VIEW,

                    Uri.parse("http://maps.google.com/maps?saddr="+startPoint.latitude+","+startPoint.longitude+"&daddr=" + endPoint.latitude+","+endPoint.longitude));
            intent.setPackage("com.google.android.apps.maps");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Please install maps application", Toast.LENGTH_LONG).show();
            }
        }
        else if (id == R.id.edit) {
            Intent intent = new Intent(this,Set_Start.class);

            startActivityForResult(intent,REQUEST_CHANGE_START);
        }
    }
    /**
     * Null markers are skipped, and the bounds get 100 px of padding. A single marker gives
     * zero-size bounds centred on that point.
     */
    public void setCameraPosition( List<Marker> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker item : markers) {
            if (item == null)
                continue;
            builder.include(item.getPosition());
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    public void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.parent), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        // Casts the snackbar view's layout params to FrameLayout.LayoutParams so that gravity TOP
        // shows it at the top.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.TOP;
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Each call removes the previous callback, then creates a new client, request and callback.
     * It then checks the device location settings and requests updates only if they pass and the
     * permission is granted. The listeners are bound to this activity.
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
                // Permission is checked again here because the settings check can pass even
                // without it.
                if (ContextCompat.checkSelfPermission(Set_Route.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    locationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            public void onFailure(@NonNull Exception exception) {
                // This shows the system dialog to turn location on, and the answer returns to
                // onActivityResult with REQUEST_CHECK_SETTINGS.
                if (((ApiException) exception).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    Log.i("", "Location settings are not satisfied. Attempting to upgrade location settings ");
                    try {
                        ((ResolvableApiException) exception).startResolutionForResult(Set_Route.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException unused) {
                    }
                }
                // Uses the last stored fix, if there is one; on a first run current_location is
                // null and nothing happens.
                updateCurrentLocation();
            }
        });
    }

    /**
     * The destination is checked first, so with neither point chosen only the destination message
     * appears.
     */
    public void start_navigation(View view) {
        if (endPoint == null) {
            showSnackbar("Please Choose destination");
        } else if (startPoint == null) {
            showSnackbar("Please Choose start point");
        } else {
            if(!showAd(view.getId(),adCloseListener,this.findViewById(R.id.parent)))
                performAction(view.getId());
        }

    }
}
