/*
 * Lets the user measure a path on a Google map: each map tap or marker tap appends a point, draws
 * a segment from the previous point and adds its spherical length to a running total shown in a
 * text view. Three stacks (trace, lines, points) hold the coordinates, segment polylines and
 * markers so the last point can be undone, and reset empties them along with the map. The map
 * arrives asynchronously through onMapReady, which creates the marker icons and registers the tap
 * listeners. Location updates start after a settings check, recenter the camera on the first fix
 * and then stop, and a unit popup converts the total for display.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.Converter.DistanceStrategy;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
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
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;

import java.io.IOException;
import java.util.Stack;

public class Calculate_Distance extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Segments are drawn half-transparent black (alpha 128 of 255) at width 5.
     */
    private static final int COLOR_LINE = Color.argb(128, 0, 0, 0);
    private static final int COLOR_POINT = Color.argb(128, 255, 0, 0);
    private static final float LINE_WIDTH = 5;
    /**
     * The stacks move together: after n added points, trace and points hold n entries and lines
     * holds n-1, the pairing removeLast depends on.
     */
    private final Stack<LatLng> trace = new Stack<>();
    private final Stack<Polyline> lines = new Stack<>();
    private final Stack<Marker> points = new Stack<>();
    /**
     * Icon for later points and icon for the first point; they are static, so every instance
     * shares them, and onMapReady sets them before registering the listeners that add points.
     */
    private static BitmapDescriptor marker, start;
    /**
     * Running total in metres; the compound assignments narrow each double distance to float.
     */
    private float distance;
    private Polygon areaOverlay;
    private GoogleMap mMap;
    private TextView valueTv;

    private LocationRequest mLocationRequest;
    private static final int REQUEST_LOCATION_PERMISSION = 0;
    private static final int REQUEST_CHECK_SETTINGS = 1;

    private Location current_location;
    private Pair<Float, Float> altitude;
    View unitPopupView;
    PopupWindow unitPopup;
    com.google.android.gms.location.LocationCallback locationCallback;
    /**
     * Counts additions since the last reset, and drawMarker uses it to pick the icon and snippet.
     */
    int pointCount = 0;
    FusedLocationProviderClient fusedLocationClient;
    /**
     * selectedUnit stays empty until the unit popup is dismissed with a checked button; baseUnit
     * names the unit distance is held in and is set in init.
     */
    String selectedUnit = "", baseUnit = "";


    public GoogleMap getMap() {
        return this.mMap;
    }

    /**
     * Uses a fixed zoom of 16 and does nothing until onMapReady has stored the map.
     */
    public void moveCamera(LatLng center) {
        moveCamera(center, 16);
    }

    enum MeasureType {DISTANCE, AREA}


    /**
     * Adds a point to the measured line
     */
    void addPoint(final LatLng point) {
        // With a previous point, a two-vertex polyline joins it to the new one and their spherical
        // distance in metres is added. Example: tapping A, then B 100 m away, then C 50 m from B
        // leaves 2 lines, 3 markers and distance 150.
        if (!trace.isEmpty()) {
            lines.push(mMap.addPolyline(new PolylineOptions().color(COLOR_LINE).width(LINE_WIDTH).add(trace.peek()).add(point)));
            distance += SphericalUtil.computeDistanceBetween(point, trace.peek());
        }
        points.push(drawMarker(point));
        trace.push(point);
        updateDistanceText();
        // Incremented after drawMarker, so the first marker since a reset sees 0 and gets the
        // start icon.
        pointCount++;
    }

    /**
     * reset all line
     */
    void reset() {
        // GoogleMap.clear removes every marker, polyline and shape from the map, so the stacks are
        // emptied to match instead of removing their items one by one.
        mMap.clear();
        trace.clear();
        lines.clear();
        points.clear();
        distance = 0;
        pointCount = 0;
        updateDistanceText();
    }

    void updateDistanceText() {
        // valueTv is null until init has found the view.
        if (valueTv != null) {
            valueTv.setText(getFormattedString());
        }
    }

    private void moveCamera(LatLng center, float zoom) {
        if (mMap != null)
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, zoom));
    }

    private void changeType(MeasureType type) {
        updateDistanceText();
        // Switching away from AREA removes the area overlay from the map when one exists; the text
        // is refreshed either way.
        if (type != MeasureType.AREA && areaOverlay != null) {
            areaOverlay.remove();
        }
    }

    /**
     * Change map view and remember it in the settings
     */
    private void changeView(int type) {
        if (mMap != null) {
            mMap.setMapType(type);
        }
        // commit writes synchronously; onMapReady reads the same "mapView" key back, defaulting to
        // the normal map type.
        SharedPreferences.Editor edit = getSharedPreferences("settings", MODE_PRIVATE).edit();
        edit.putInt("mapView", type);
        edit.commit();
    }

    /**
     * Draw line marker on click map
     */
    private Marker drawMarker(LatLng point) {
        // The first point gets the scaled start icon, later ones the plain marker; both are
        // centred on the point and carry their index as the snippet.
        if (pointCount == 0) {
            return mMap.addMarker(new MarkerOptions().position(point).anchor(0.5f, 0.5f).icon(start).snippet(pointCount + ""));
        }
        return mMap.addMarker(new MarkerOptions().position(point).anchor(0.5f, 0.5f).icon(marker).snippet(pointCount + ""));
    }

    private String getFormattedString() {
        // With no unit chosen the metre total is shown as is, e.g. 150 becomes "150.0000 " plus
        // get_unit(baseUnit); otherwise DistanceStrategy.Convert maps it from baseUnit to
        // selectedUnit first. Four decimals, using the default locale's format.
        if (!selectedUnit.equals("")) {
            double new_distance = new DistanceStrategy().Convert(Calculate_Distance.this, baseUnit, selectedUnit, distance);
            return String.format("%.4f ", new_distance) + get_unit(selectedUnit);
        } else {
            return String.format("%.4f ", distance) + get_unit(baseUnit);
        }
    }

    private void init() {
        // The layout must be set before the map fragment and the text view can be found;
        // onMapReady fires later, after this method returns.
        setContentView(R.layout.activity_map_distance);
        baseUnit = getString(R.string.lengthunitm);
        final SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(Calculate_Distance.this);
        valueTv = findViewById(R.id.distance);
        updateDistanceText();
        // Refreshes the text and removes any area overlay, since this screen measures distance
        // only.
        changeType(MeasureType.DISTANCE);
    }

    private void removeLast() {
        // Undoes the last point: its marker and coordinate are popped, the segment back to the new
        // last point is subtracted and that segment's polyline removed. Continuing the 150 m
        // example, one undo leaves 100 and one line, a second undo subtracts 100 and leaves no
        // lines, and a third only removes the lone marker.
        if (trace.isEmpty()) return;
        points.pop().remove();
        final LatLng lastLatLng = trace.pop();
        if (!trace.isEmpty()) distance -= SphericalUtil.computeDistanceBetween(lastLatLng, trace.peek());
        if (!lines.isEmpty()) lines.pop().remove();
        // Once no segment remains the total is forced to 0, so float rounding left over from the
        // subtractions never shows.
        if (lines.isEmpty()) distance = 0;
        updateDistanceText();
    }

    /**
     * Stop location update
     */
    private void stopLocationUpdates() {
        // Needs fusedLocationClient to be set; onDestroy and startLocationUpdates check for this
        // before calling. Completion is only logged.
        fusedLocationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Log.i("", "Location update stopped!");
                    }
                });
    }

    /**
     * Move camera
     */
    private void updateCurrentLocation() {
        // Recenters at zoom 15 on the last reported fix and then stops updates, so the camera
        // normally jumps once per startLocationUpdates call rather than following the user.
        if (current_location != null) {
            double lat = current_location.getLatitude();
            double lon = current_location.getLongitude();
            LatLng current_pos = new LatLng(lat, lon);
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_pos, 15));
            }
            stopLocationUpdates();
        }
    }

    public void change_type(View v) {
        // The menu is themed through a wrapper around the application context; the click listener
        // can be attached after show because it is only consulted when an item is tapped.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getApplicationContext(), R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, v);
        popup.getMenuInflater().inflate(R.menu.map_popup, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each recognised item switches and stores the map type; every path returns false.
                if (mMap == null) {
                    return false;
                }
                int id = item.getItemId();
                if (id == R.id.normal) {
                    changeView(GoogleMap.MAP_TYPE_NORMAL);
                } else if (id == R.id.hybrid) {
                    changeView(GoogleMap.MAP_TYPE_HYBRID);
                } else if (id == R.id.setelite) {
                    changeView(GoogleMap.MAP_TYPE_SATELLITE);
                } else {
                    return false;
                }
                return false;
            }
        });
    }

    public boolean checkPermissions() {
        // Returns true only when fine location is already granted; otherwise it asks for it with
        // request code 11, which onRequestPermissionsResult handles, and returns false.
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            String[] locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            // Both branches make the same request; no rationale UI is shown.
            if (shouldProvideRationale) {
                ActivityCompat.requestPermissions(this, locationPermission, 11);
            } else {
                ActivityCompat.requestPermissions(this, locationPermission, 11);
            }
            return false;
        } else {
            return true;
        }
    }

    public void clearAll(View v) {
        // Asks for confirmation only when at least one point exists; the message is formatted with
        // the point count, and "Yes" calls reset.
        if (trace.size() <= 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_all, trace.size()));
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reset();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void copy(View view) {
        try {
            // Copies whatever valueTv shows, including the unit suffix; any exception, e.g. before
            // the view exists, is swallowed without a message.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Lat/lng", valueTv.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    public void createLocationCallback() {
        // A new callback is built on each startLocationUpdates call; each result stores the latest
        // fix and hands it to updateCurrentLocation.
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                current_location = locationResult.getLastLocation();
                updateCurrentLocation();
            }
        };
    }

    public void createLocationRequest() {
        // Asks for high-accuracy fixes every 180000 ms (3 minutes), accepting them as often as
        // every 90000 ms.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Maps a unit name to its abbreviation for display; any other text, including the empty
     * string, gives an empty suffix.
     */
    public String get_unit(String text) {
        String result = "";
        switch (text) {
            case "Kilometer":
                result = "km";
                break;
            case "Meter":
                result = "m";
                break;
            case "Mile":
                result = "mi";
                break;
            case "Millimeter":
                result = "mm";
                break;
            case "Centimeter":
                result = "cm";
                break;
            case "Inch":
                result = "in";
                break;
            case "Feet":
                result = "ft";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CHECK_SETTINGS comes back from startResolutionForResult in startLocationUpdates.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        // On OK the my-location layer is enabled and updates restart, but only
                        // with permission and a ready map; checkPermissions may itself request the
                        // permission, in which case onRequestPermissionsResult continues the flow.
                        if (checkPermissions() && mMap != null) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                mMap.setMyLocationEnabled(true);
                                startLocationUpdates();
                            }
                        }
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "Enable GPS for getting accurate result.", Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // A BadParcelableException from restoring saved state is swallowed so the screen still
        // opens; init then builds a fresh view.
        try {
            super.onCreate(savedInstanceState);
        } catch (final BadParcelableException e) {
        }
        init();

        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));
        DataProvider.getInstance().log_event("distance_activity", "open");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only after startLocationUpdates has run, so updates are removed only
        // if they may have been requested.
        if (fusedLocationClient != null) {
            stopLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        // Starts the location flow as soon as the map exists; it may run again below, and each
        // call removes the previous callback before registering a new one.
        startLocationUpdates();
        marker = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        Bitmap bi = ((BitmapDrawable) getResources().getDrawable(R.drawable.location)).getBitmap();
        // The start icon is the location drawable scaled to 80 by 80 pixels without filtering.
        start = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bi, 80, 80, false));

        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Restores the stored map type and writes it back through changeView.
        changeView(prefs.getInt("mapView", GoogleMap.MAP_TYPE_NORMAL));


        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Tapping an existing marker adds a point at its position, so a path can be closed
                // on an earlier point; returning true suppresses the default marker behaviour.
                addPoint(marker.getPosition());
                return true;
            }
        });

        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // Returning true replaces the default camera move with a new update cycle that
                // recenters once a fix arrives.
                startLocationUpdates();
                return true;
            }
        });

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng point) {
                addPoint(point);
            }
        });

        // The my-location layer needs the permission; without it, the request made by
        // checkPermissions leads to onRequestPermissionsResult enabling it later.
        if (checkPermissions()) {
            mMap.setMyLocationEnabled(true);
        }

        // A drag is treated as undo plus redo: the last point is removed at drag start and
        // re-added at the final position at drag end.
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

            @Override
            public void onMarkerDragStart(final Marker marker) {
                removeLast();
            }

            @Override
            public void onMarkerDrag(final Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(final Marker marker) {
                addPoint(marker.getPosition());
            }
        });

        final Intent intent = getIntent();
        final String action = intent.getAction();
        // A VIEW intent passes its data URI to Util.loadFromUri; an IOException is written through
        // Logger and shown in a long toast with its class name and message.
        if (Intent.ACTION_VIEW.equals(action)) {
            try {
                Util.loadFromUri(intent.getData(), this);
            } catch (final IOException e) {
                Logger.log(e);
                Toast.makeText(this, getString(R.string.error, e.getClass().getSimpleName() + "\n" + e.getMessage()), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else {
            startLocationUpdates();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // Request code 11 matches checkPermissions; only a grant of the first requested
                // permission starts updates and enables the layer.
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                    if (mMap != null) {
                        mMap.setMyLocationEnabled(true);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    // unit selection popup window
    public void show_units(View v) {
        // Screen coordinates of the tapped view, used to place the popup.
        final int[] pos = new int[2];
        v.getLocationOnScreen(pos);
        // The popup is built once and reused.
        if (unitPopup == null) {
            unitPopupView = LayoutInflater.from(this).inflate(R.layout.unit_popup_distance, null, false);
            unitPopup = new PopupWindow(unitPopupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            unitPopup.setTouchable(true);
            unitPopup.setFocusable(true);
            unitPopup.setOutsideTouchable(true);
            final RadioGroup rg = unitPopupView.findViewById(R.id.distance);
            // Checking a radio button dismisses the popup, and the dismiss listener applies the
            // choice.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    unitPopup.dismiss();
                }
            });
            unitPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    RadioGroup rg = unitPopupView.findViewById(R.id.distance);
                    // No checked button leaves selectedUnit unchanged. Otherwise the button's
                    // label becomes selectedUnit and the text is redrawn converted, with two
                    // decimals instead of the four used by getFormattedString, until the next
                    // updateDistanceText.
                    RadioButton rb = rg.findViewById(rg.getCheckedRadioButtonId());
                    if (rb == null) return;
                    selectedUnit = (String) rb.getText();
                    if (!valueTv.getText().toString().equals("")) {
                        double new_distance = new DistanceStrategy().Convert(getApplicationContext(), baseUnit, selectedUnit, distance);
                        valueTv.setText(String.format("%.2f ", new_distance) + get_unit(selectedUnit));
                    }
                }
            });

            // For a kilometre or millimetre base unit, the fourth or first radio button is marked
            // selected; setSelected changes view state only and does not check it.
            if (baseUnit.equals(getString(R.string.lengthunitkm))) {
                RadioGroup rg2 = unitPopupView.findViewById(R.id.distance);
                View vi = rg2.getChildAt(3);
                vi.setSelected(true);
            } else if (baseUnit.equals(getString(R.string.lengthunitmm))) {
                RadioGroup rg2 = unitPopupView.findViewById(R.id.distance);
                View vi = rg2.getChildAt(0);
                vi.setSelected(true);
            }

        } else {
            if (baseUnit.equals(getString(R.string.lengthunitkm))) {
                RadioGroup rg = unitPopupView.findViewById(R.id.distance);
                View v1 = rg.getChildAt(3);
                v1.setSelected(true);
            } else if (baseUnit.equals(getString(R.string.lengthunitmm))) {
                RadioGroup rg = unitPopupView.findViewById(R.id.distance);
                View v1 = rg.getChildAt(0);
                v1.setSelected(true);
            }
        }
        // Shown 300 pixels left of and 100 pixels below the anchor's top-left corner on screen.
        unitPopup.showAtLocation(v, Gravity.NO_GRAVITY, pos[0] - 300, pos[1] + 100);
    }


    /**
     * Request location update client
     */
    public void startLocationUpdates() {
        // Create a instances of SettingsClient and FusedLocationProviderClient
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        // A new client and request are created on every call, replacing the previous ones once
        // the previous callback is removed.
        if (fusedLocationClient != null) stopLocationUpdates();
        // Client, request and callback are rebuilt together, so the callback passed to
        // requestLocationUpdates and later to removeLocationUpdates is the current one.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback();
        // Build location setting object
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check pre-requisite of getting location
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("", "All location settings are satisfied, " +
                                "location update started!.");
                        // The success listener runs on the main thread, so Looper.myLooper()
                        // delivers location results there. Without the permission nothing is
                        // requested; onRequestPermissionsResult starts updates once it is granted.
                        if (ContextCompat.checkSelfPermission(Calculate_Distance.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)
                            fusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    locationCallback, Looper.myLooper());
                    }
                }).
                addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Only RESOLUTION_REQUIRED is handled: the system dialog's answer arrives
                        // in onActivityResult as REQUEST_CHECK_SETTINGS.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case CommonStatusCodes.RESOLUTION_REQUIRED:
                                Log.i("", "Location settings are not satisfied. Attempting to upgrade location settings ");
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(Calculate_Distance.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                }
                                break;
                        }
                        // On any failure the camera is still recentered if an earlier fix was
                        // stored.
                        updateCurrentLocation();
                    }
                });

    }
}
