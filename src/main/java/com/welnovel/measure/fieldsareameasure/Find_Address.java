/*
 * Looks up a typed address with the platform Geocoder, puts one marker per match on a map, and
 * shares an address with a coordinate link through the system share sheet. When the map becomes
 * ready, location updates go through three steps: a location settings check, then a permission
 * check, then fused location updates. The first fix moves the camera to the user and stops the
 * updates. Clicks on search and share go through showAd first; if an ad is shown, the action runs
 * from adCloseListener after the ad closes. search writes foundAddresses, selectedAddress and
 * selectedLatLng, and the info window adapter, info window clicks and share read them.
 */
package com.welnovel.measure.fieldsareameasure;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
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

public class Find_Address extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Request code given to startResolutionForResult and matched in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    EditText addressField;
    LocationCallback locationCallback;
    /**
     * The geocoder's matches. Each marker's snippet stores its index into this list.
     */
    List<Address> foundAddresses;
    /**
     * search sets this and selectedLatLng to the last match in foundAddresses, not to a tapped
     * marker. share refuses to run while selectedLatLng is null.
     */
    String selectedAddress;
    LatLng selectedLatLng;
    FusedLocationProviderClient fusedLocationClient;
    private LocationRequest mLocationRequest;
    private GoogleMap mMap;
    private Location current_location;
    /**
     * Receives the id that onClick passed to showAd, so the deferred action is the one the user
     * clicked. It runs whether the ad was dismissed or failed to show.
     */
    OnAdCloseListener adCloseListener = new OnAdCloseListener() {
        @Override
        public void onClosed(int viewId) {
            performAction(viewId);
        }
    };

    /**
     * The layout must be set before the map fragment is looked up. getMapAsync later calls
     * onMapReady on this activity.
     */
    private void init() {
        setContentView(R.layout.activity_find_address);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Log.i("", "Location update stopped!");
            }
        });

    }


    /**
     * Does nothing until a fix has arrived. The first fix moves the camera to zoom 15 and stops
     * updates, so the map recenters once per startLocationUpdates call and does not follow the
     * user afterwards.
     */
    private void updateCurrentLocation() {
        if (current_location != null) {
            double latitude = current_location.getLatitude();
            double longitude = current_location.getLongitude();
            LatLng latLng = new LatLng(latitude, longitude);
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            stopLocationUpdates();
        }
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it requests the permission
     * with code 11 and returns false, and the answer arrives later in onRequestPermissionsResult.
     * Both branches send the same request.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (shouldProvideRationale)
                ActivityCompat.requestPermissions(this, permissions, 11);
            else
                ActivityCompat.requestPermissions(this, permissions, 11);

            return false;
        } else {
            return true;
        }
    }

    /**
     * Each call makes a new callback instance. removeLocationUpdates needs the same instance that
     * was registered, so startLocationUpdates stops the old one before calling this.
     */
    public void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                current_location = locationResult.getLastLocation();
                updateCurrentLocation();
            }
        };
    }

    /**
     * Updates come every 180000 ms (3 minutes), or every 90000 ms at the fastest, with high
     * accuracy. The same request is used for the settings check.
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public void do_nothing(View view) {

    }


    public GoogleMap getMap() {
        return this.mMap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // REQUEST_CHECK_SETTINGS comes from startResolutionForResult.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // After the user turns location on, updates restart here only if permission is already
            // granted and the map is ready. If checkPermissions has to ask,
            // onRequestPermissionsResult starts them instead.
            if (resultCode == RESULT_OK) {
                if (checkPermissions()) {
                    if (this.mMap != null) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            this.mMap.setMyLocationEnabled(true);
                            startLocationUpdates();
                        }
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "Enable GPS for getting accurate result.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // findViewById(R.id.parent) is the view that must hold the loading overlay. When showAd
        // returns false, the action runs at once.
        if (!showAd(view.getId(), adCloseListener, findViewById(R.id.parent)))
            performAction(view.getId());
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        // A BadParcelableException thrown while restoring saved state is swallowed, so the screen
        // still opens and init builds a fresh layout.
        try {
            super.onCreate(savedInstanceState);
        } catch (BadParcelableException e) {

        }

        init();

        addressField = findViewById(R.id.address);
        addressField.requestFocus();

        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));

        DataProvider.getInstance().log_event("find_address_activity", "open");

        // Both buttons go through onClick, so the ad check happens before both search and share.
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
    }


    /**
     * fusedLocationClient stays null until startLocationUpdates first runs, so nothing is removed
     * before then.
     */
    public void onDestroy() {
        super.onDestroy();
        if (this.fusedLocationClient != null) {
            stopLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    public void onMapReady(GoogleMap googleMap) {
        // The field is set before updates start so that updateCurrentLocation can move the camera
        // when the first fix arrives.
        this.mMap = googleMap;
        startLocationUpdates();
        // Returning true consumes the click. The map's own recentering is replaced by restarting
        // updates, and the next fix recenters the camera.
        this.mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            public boolean onMyLocationButtonClick() {
                startLocationUpdates();
                return true;
            }
        });

        this.mMap.setInfoWindowAdapter(new MyInfoWindowAdapter());
        this.mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(@NonNull Marker marker) {

                String address_data = "";
                // The lookup depends on foundAddresses still being the list these markers came
                // from. search clears the map and replaces the list together, which keeps that
                // true.
                int marker_position = Integer.parseInt(marker.getSnippet());
                address_data = foundAddresses.get(marker_position).getAddressLine(0);
                // Four decimals with a decimal point in every locale, e.g. 12.345678 gives
                // "12.3457", so the link stays whole.
                address_data += "\n" + "http://maps.google.com/maps?q=loc:"
                        + String.format(Locale.US, "%.4f", foundAddresses.get(marker_position).getLatitude()) + "," + String.format(Locale.US, "%.4f", foundAddresses.get(marker_position).getLongitude());


                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, address_data);
                startActivity(Intent.createChooser(share, "Choose App"));

            }
        });

        // If permission is missing, this asks for it, and onRequestPermissionsResult turns on the
        // location layer once it is granted.
        if (checkPermissions()) {
            this.mMap.setMyLocationEnabled(true);
        }
    }

    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 11 matches checkPermissions. Only the first result is checked.
        if (requestCode != 11)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            if (this.mMap != null)
                this.mMap.setMyLocationEnabled(true);
        }
    }


    /**
     * Called directly from onClick or later from adCloseListener. Ids other than search and share
     * do nothing.
     */
    public void performAction(int viewId) {
        if (viewId == R.id.search) {
            search();
        } else if (viewId == R.id.share) {
            share();
        }
    }


    /**
     * The geocoding lookup is synchronous on the calling thread. An empty field only shows a
     * snackbar. A lookup that finds nothing keeps the previous markers and list. Any exception
     * thrown during the lookup or while placing markers shows the connection snackbar.
     */
    public void search() {
        List<Marker> markers = new ArrayList<>();
        if (addressField.getText().toString().isEmpty())
            showSnackbar("Please Enter Address to search");
        else {
            findViewById(R.id.loading).setVisibility(View.VISIBLE);
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // At most 10 matches are returned; each one gets its own marker.
                List<Address> matches = geocoder.getFromLocationName(addressField.getText().toString(), 10);
                if (matches.size() == 0) {
                    showSnackbar("Please enter valid address");
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    return;
                }
                // The list is replaced just before the map is cleared and refilled, so each
                // snippet index points into the current list.
                foundAddresses = matches;
                mMap.clear();
                for (int i = 0; i < foundAddresses.size(); i++) {
                    // These two fields are overwritten on every pass. After three matches, for
                    // example, they hold match index 2.
                    selectedLatLng = new LatLng(foundAddresses.get(i).getLatitude(), foundAddresses.get(i).getLongitude());
                    selectedAddress = foundAddresses.get(i).getAddressLine(0);
                    markers.add(mMap.addMarker(new MarkerOptions()
                            .position(selectedLatLng).anchor(0.5f, 0.5f).snippet(i + "")));
                }
            } catch (Exception ignored) {
                showSnackbar("Internet Connection is unstable");
            }
            findViewById(R.id.loading).setVisibility(View.GONE);

            try {
                // If no marker was added, building the bounds throws and the catch leaves the
                // camera where it was. When markers exist, the first marker's info window opens.
                setCameraPosition(markers);
                markers.get(0).showInfoWindow();
            } catch (Exception ignored) {
            }

        }
    }


    /**
     * Fits every non-null marker on screen with a 100 px margin. A single marker gives zero-size
     * bounds centered on it.
     */
    public void setCameraPosition(List<Marker> markers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker : markers) {
            if (marker != null) {
                builder.include(marker.getPosition());
            }
        }
        LatLngBounds bounds = builder.build();
        int padding = 100; // offset from edges of the map in pixels
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mMap.animateCamera(cu);
    }


    /**
     * Shares the last match of the latest successful search, which may not be the marker whose
     * window is open. Before any search, it only shows a toast.
     */
    public void share() {
        if (selectedLatLng == null) {
            Toast.makeText(this, "Search Addredd to share coordinate", Toast.LENGTH_SHORT).show();
            return;
        }
        String address_data = selectedAddress;
        address_data += "\n" + "http://maps.google.com/maps?q=loc:"
                + String.format(Locale.US, "%.4f", selectedLatLng.latitude) + "," + String.format(Locale.US, "%.4f", selectedLatLng.longitude);


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, address_data);
        startActivity(Intent.createChooser(share, "Choose App"));
    }

    /**
     * The snackbar is attached to the parent view and moved to the top. The cast needs the
     * snackbar view's layout params to be FrameLayout.LayoutParams.
     */
    public void showSnackbar(String message) {
        View rootView = this.findViewById(R.id.parent);
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
        params.gravity = Gravity.TOP;
        sbView.setLayoutParams(params);
        snackbar.show();
    }


    /**
     * Each call removes the previous callback, then builds a new client, request and callback.
     * Updates start only after the settings check succeeds and with the permission granted.
     */
    public void startLocationUpdates() {

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // Removing the old callback first means repeated calls do not leave several callbacks
        // registered. Calls come from map ready, the my-location button, a permission grant and
        // the settings result.
        if (fusedLocationClient != null) stopLocationUpdates();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(this.mLocationRequest);
        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("", "All location settings are satisfied, location update started!.");
                        // Permission is checked again because the settings check finishes
                        // asynchronously. Without the grant, no updates are requested.
                        if (ContextCompat.checkSelfPermission(Find_Address.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            fusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper());
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            public void onFailure(@NonNull Exception e) {
                // The system dialog returns with REQUEST_CHECK_SETTINGS to onActivityResult,
                // which restarts updates on RESULT_OK.
                if (((ApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    Log.i("", "Location settings are not satisfied. Attempting to upgrade location settings ");
                    try {
                        ((ResolvableApiException) e).startResolutionForResult(Find_Address.this, REQUEST_CHECK_SETTINGS);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
                // Runs on every settings failure, resolvable or not. It moves the camera only if
                // an earlier fix is stored in current_location.
                updateCurrentLocation();
            }
        });
    }

    /**
     * One popup view is inflated once and reused for every marker. getInfoWindow always returns
     * it, so the map never falls back to getInfoContents.
     */
    class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final View myContentsView = getLayoutInflater().inflate(R.layout.popup_address, null);

        public View getInfoContents(Marker marker) {
            return null;
        }

        /**
         * The marker's snippet selects the address line shown. If the snippet is not a number or
         * the index is out of range, the error is logged and the view keeps the text it last
         * showed.
         */
        public View getInfoWindow(Marker marker) {
            try {
                ((TextView) this.myContentsView.findViewById(R.id.address))
                        .setText(Find_Address.this.foundAddresses.get(Integer.parseInt(marker.getSnippet())).getAddressLine(0));
            } catch (Exception e) {
                Log.e("Error update UI", e.getMessage());
            }

            return this.myContentsView;
        }
    }
}
