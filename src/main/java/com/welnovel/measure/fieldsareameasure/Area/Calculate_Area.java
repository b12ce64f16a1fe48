/*
 * Lets the user outline a field on a Google map and shows its area. In mark mode, map taps and
 * marker clicks push vertices onto three parallel stacks (trace, points, lines).
 * getFormattedString then recomputes the spherical area and redraws one fill polygon. In draw
 * mode, a frame laid over the map turns finger touches into map coordinates, collected raw in
 * drawPoints and rounded in val; val is drawn as segments and closed into a polygon on release.
 * The result goes to valueTv in the base unit, or in a unit picked from a popup and converted
 * through AreaStrategy. Separately, onMapReady starts a settings check, a permission request and
 * fused location updates; the first fix moves the camera and stops the updates.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.Converter.AreaStrategy;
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
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

/**
 * Most drawing methods use mMap directly, so they depend on onMapReady having run after
 * getMapAsync in init.
 */
public class Calculate_Area extends FragmentActivity implements OnMapReadyCallback {

    /**
     * AREA is the only value, so changeType keeps the area overlay.
     */
    enum MeasureType {
        AREA
    }

    /**
     * Half-transparent black (alpha 128 of 255), used for segments and polygon strokes.
     */
    private static final int COLOR_LINE = Color.argb(128, 0, 0, 0);
    /**
     * Half-transparent red, used as the polygon fill in both modes rather than for markers.
     */
    private static final int COLOR_POINT = Color.argb(128, 255, 0, 0);
    private static final int REQUEST_LOCATION_PERMISSION = 0;
    private static final float LINE_WIDTH = 5;
    /**
     * Request code passed to startResolutionForResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * trace, lines and points move in step in mark mode: each vertex has one marker, and each
     * vertex after the first has a segment from its predecessor. So while trace is non-empty,
     * lines holds one entry fewer than trace.
     */
    private final Stack<LatLng> trace = new Stack<>();
    private final Stack<Polyline> lines = new Stack<>();
    private final Stack<Marker> points = new Stack<>();
    private LocationRequest mLocationRequest;
    private GoogleMap mMap;
    private TextView valueTv;
    private Polygon areaOverlay;
    private MeasureType type;
    private Pair<Float, Float> altitude;
    private android.location.Location current_location;
    /**
     * Running path length in metres along trace, increased by addPoint and reduced by removeLast.
     */
    private float distance;
    /**
     * Last touch position in draw mode, written by the touch listener before it checks the action.
     */
    private double latitude;
    private double longitude;
    /**
     * Vertices added since the last reset; drawMarker reads it before addPoint increments it, and
     * stores it as the marker snippet.
     */
    int pointCount = 0;
    /**
     * Custom vertex icon loaded in onMapReady; being static, it is shared by every instance of
     * this activity.
     */
    private static BitmapDescriptor marker;
    /**
     * True for tap-to-mark mode and false for freehand drawing; it chooses which data
     * getFormattedString, clearAll and onBackPressed work on.
     */
    boolean markMode = true;

    Polyline drawnPolyline;
    ListPopupWindow listPopup;
    PopupWindow unitPopup;
    View unitPopupView;
    /**
     * Empty until a unit is picked in the popup; while it is empty, results are shown in baseUnit,
     * which init sets from the areaunitsqm string.
     */
    String resultUnit = "";
    String baseUnit = "";
    /**
     * Last computed area in square metres, kept so the unit popup can convert it without
     * recomputing.
     */
    double area;
    com.google.android.gms.location.LocationCallback locationCallback;
    FusedLocationProviderClient locationClient;

    /**
     * Draw-mode vertices rounded to six decimals; Draw_Map and draw_final_polygon draw from this
     * list.
     */
    private ArrayList<LatLng> val = new ArrayList<>();
    private ArrayList<Location> mLatLongList = new ArrayList<>();
    /**
     * Raw draw-mode positions (a raw List of LatLng); getFormattedString computes the drawn area
     * from these.
     */
    List drawPoints = new ArrayList<>();
    Boolean drawing = false;
    FrameLayout mapFrame;
    /**
     * Toggle used by the release logic in the touch listener, where the fall-through cases set and
     * test it.
     */
    private boolean screenLeave = false;
    /**
     * Indices into val of the next segment Draw_Map adds; they advance together and go back to 0
     * and 1 when a stroke closes.
     */
    int drawStartIndex = 0;
    int drawEndIndex = 1;


    /**
     * Zoom 16 is used whenever no zoom is given.
     */
    public void moveCamera(LatLng place) {
        moveCamera(place, 16f);
    }

    /**
     * Adds a mark-mode vertex: it joins the vertex to the previous one with a segment, adds that
     * length to distance, places a marker and refreshes the text. Example: with A and B already in
     * trace, adding C pushes segment B–C, and the refresh fills triangle ABC.
     */
    void addPoint(LatLng point) {
        // The first vertex has nothing to join, so no segment or distance is added for it.
        if (!trace.isEmpty()) {
            lines.push(mMap.addPolyline(new PolylineOptions()
                    .color(COLOR_LINE).width(LINE_WIDTH).add(trace.peek(), point)));
            distance += SphericalUtil.computeDistanceBetween(point, trace.peek());
        }
        // drawMarker runs before pointCount is incremented, so the first vertex sees 0 and gets
        // the default pin.
        points.push(drawMarker(point));
        trace.push(point);
        // This comes after the push, so the area includes the new vertex.
        updateValueText();
        pointCount++;
    }

    /**
     * mMap.clear removes every marker, segment and polygon on the map, including draw-mode shapes,
     * so the stacks are emptied to match.
     */
    void resetMeasurement() {
        mMap.clear();
        trace.clear();
        lines.clear();
        points.clear();
        distance = 0;
        pointCount = 0;
        // trace is now empty, so the text reads zero area.
        updateValueText();
    }


    /**
     * Recomputing through getFormattedString also redraws the mark-mode polygon; valueTv is null
     * until init looks it up.
     */
    void updateValueText() {
        if (valueTv != null) valueTv.setText(getFormattedString());
    }

    private void moveCamera(LatLng place, float zoom) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, zoom));
    }

    private void changeType(final MeasureType type) {
        this.type = type;
        updateValueText();
        if (type != MeasureType.AREA)
            if (areaOverlay != null) areaOverlay.remove();
    }

    /**
     * index is a GoogleMap map-type constant. It is saved even when mMap is null, so onMapReady
     * can restore it later; commit writes synchronously.
     */
    private void changeView(int index) {
        if (mMap != null) mMap.setMapType(index);
        this.getSharedPreferences("settings", MODE_PRIVATE).edit().putInt("mapView", index).commit();
    }


    /**
     * Both markers are anchored at their centre. Only the first uses the default pin; later ones
     * use the icon loaded in onMapReady, which must be set by then.
     */
    private Marker drawMarker(LatLng latLng) {
        if (pointCount == 0)
            return mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).snippet(pointCount + ""));
        else
            return mMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(marker).snippet(pointCount + ""));
    }

    /**
     * Closes the drawn shape and adds it to the map as a filled polygon with round joints. val
     * needs at least one element, or get(0) throws.
     */
    private void draw_final_polygon() {
        // Appending the first point changes val itself, so the stored list ends where it started.
        val.add(val.get(0));
        PolygonOptions rectOptions = new PolygonOptions();
        rectOptions.addAll(val);
        rectOptions.strokeColor(COLOR_LINE);
        rectOptions.strokeWidth(LINE_WIDTH);
        rectOptions.fillColor(COLOR_POINT);
        rectOptions.strokeJointType(JointType.ROUND);
        mMap.addPolygon(rectOptions);
    }

    /**
     * Projects currentPoint onto the segment from startPoint to endPoint and returns the nearest
     * point on that segment. Radian latitude and longitude are treated as flat x and y. k is the
     * projection parameter: 0 at the start and 1 at the end.
     */
    private LatLng findIntersectingPoint(LatLng currentPoint, LatLng startPoint, LatLng endPoint) {
        // Equal end points would make the denominator below zero.
        if (startPoint.equals(endPoint)) return startPoint;
        double pX = Math.toRadians(currentPoint.latitude), pY = Math.toRadians(currentPoint.longitude);
        double axis1X = Math.toRadians(startPoint.latitude), axis1Y = Math.toRadians(startPoint.longitude);
        double axis2X = Math.toRadians(endPoint.latitude), axis2Y = Math.toRadians(endPoint.longitude);
        // Example in degrees: start (0,0), end (0,2) and current (1,1) give a numerator of 1·0 +
        // 1·2 = 2 and a denominator of 0 + 4 = 4, so k = 0.5 and the result is (0,1). The radian
        // scale cancels in the ratio.
        double k = ((pX - axis1X) * (axis2X - axis1X) + (pY - axis1Y) * (axis2Y - axis1Y)) / (
                (axis2X - axis1X) * (axis2X - axis1X) + (axis2Y - axis1Y) * (axis2Y - axis1Y));
        // A k outside 0 to 1 falls beyond an end, so the nearer end is returned.
        if (k <= 0) return startPoint;
        else if (k >= 1) return endPoint;
        // Interpolating in degrees gives the same point, because degrees and radians differ only
        // by a common factor.
        return new LatLng(startPoint.latitude + k * (endPoint.latitude - startPoint.latitude),
                startPoint.longitude + k * (endPoint.longitude - startPoint.longitude));
    }

    /**
     * Builds the text for valueTv, and as a side effect sets area and redraws the mark-mode
     * overlay. The area comes from SphericalUtil in square metres. It is converted to resultUnit
     * when one is picked, else shown in baseUnit, with four decimals in the default locale.
     */
    private String getFormattedString() {
        String areaFormat = "%.4f";
        if (markMode) {
            // The old overlay is removed on each update, so at most one fill polygon from this
            // path is on the map.
            if (areaOverlay != null) areaOverlay.remove();
            // Fewer than three vertices enclose nothing, so area is set to 0 and the text is zero
            // plus get_unit's suffix for baseUnit.
            if (trace.size() >= 3) {
                // computeArea treats the path as closed, so trace need not repeat its first
                // vertex.
                area = SphericalUtil.computeArea(trace);
                areaOverlay = mMap.addPolygon(new PolygonOptions().addAll(trace)
                        .strokeWidth(LINE_WIDTH).fillColor(COLOR_POINT).strokeColor(COLOR_LINE));
                if (!resultUnit.equals("")) {
                    AreaStrategy areaStrategy = new AreaStrategy();
                    double convert_value = areaStrategy.Convert(this, baseUnit, resultUnit, area);
                    return String.format(areaFormat, convert_value) + get_unit(resultUnit);
                } else {
                    return String.format(areaFormat, area) + get_unit(baseUnit);
                }
            } else {
                area = 0;
                return String.format(areaFormat, area) + get_unit(baseUnit);
            }
        } else {
            // Draw mode measures drawPoints, which is not rounded. computeArea gives 0 for fewer
            // than three points, so an empty drawing reads zero.
            if (areaOverlay != null) areaOverlay.remove();
            area = SphericalUtil.computeArea(drawPoints);
            if (!resultUnit.equals("")) {
                AreaStrategy areaStrategy = new AreaStrategy();
                double convert_value = areaStrategy.Convert(this, baseUnit, resultUnit, area);
                return String.format(areaFormat, convert_value) + get_unit(resultUnit);
            } else {
                return String.format(areaFormat, area) + get_unit(baseUnit);
            }
        }
    }

    /**
     * Inflates the layout and asks for the map asynchronously; onMapReady runs later, so mMap is
     * still null here.
     */
    private void init() {
        setContentView(R.layout.activity_map_area);
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
        valueTv = findViewById(R.id.distance);
        // This call and the one inside changeType both run before baseUnit is set, so the first
        // text is zero with no unit suffix.
        updateValueText();
        changeType(MeasureType.AREA);
        baseUnit = getString(R.string.areaunitsqm);
    }

    /**
     * Undoes the newest mark-mode vertex by popping its marker, its vertex and its joining
     * segment, reversing addPoint. With trace empty it only resets pointCount.
     */
    private void removeLast() {
        if (trace.isEmpty()) {
            pointCount = 0;
            return;
        }
        points.pop().remove();
        LatLng last = trace.pop();
        // Length is subtracted only when an earlier vertex remains, matching addPoint, which adds
        // none for the first vertex.
        if (!trace.isEmpty())
            distance -= SphericalUtil.computeDistanceBetween(last, trace.peek());
        // The first vertex has no segment, so lines may already be empty here.
        if (!lines.isEmpty())
            lines.pop().remove();
        updateValueText();
    }

    /**
     * Removes the marker and the segment stored at index from the map and refreshes the text;
     * trace and the stacks keep their entries.
     */
    private void removethis(int index) {
        if (trace.isEmpty()) {
            return;
        }
        points.get(index).remove();
        LatLng last = trace.get(index);
        if (!trace.isEmpty())
            distance -= SphericalUtil.computeDistanceBetween(last, trace.peek());
        if (!lines.isEmpty())
            lines.get(index).remove();
        updateValueText();
    }

    /**
     * Unregisters locationCallback from locationClient and only logs on completion; locationClient
     * must already be set.
     */
    private void stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                Log.i("", "Location update stopped!");
                            }
                        });
    }


    /**
     * Animates to the latest fix at zoom 15 and then stops updates, so one fix after each
     * startLocationUpdates call moves the camera. It does nothing until a fix has arrived.
     */
    private void updateCurrentLocation() {
        if (current_location != null) {
            double latitude = current_location.getLatitude();
            double longitude = current_location.getLongitude();
            // This local LatLng shadows the field of the same name only inside this block.
            LatLng current_location = new LatLng(latitude, longitude);
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_location, 15));
            stopLocationUpdates();
        }
    }


    /**
     * Adds the segment from val[drawStartIndex] to val[drawEndIndex] and moves both indices on, so
     * consecutive calls chain the points. Example: indices 1 and 2 draw point 1 to point 2, then
     * become 2 and 3.
     */
    public void Draw_Map() {
        if (val.size() > 1) {
            drawnPolyline = mMap.addPolyline(new PolylineOptions().add(val.get(drawStartIndex), val.get(drawEndIndex))
                    .width(LINE_WIDTH).color(COLOR_LINE));
            drawStartIndex++;
            drawEndIndex++;
        }
    }


    /**
     * Changes the map type through changeView, which also saves the choice for the next visit.
     */
    public void change_type(View v) {
        // The ContextThemeWrapper applies the PopupMenu style to the menu.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getApplicationContext(), R.style.PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, v);
        popup.getMenuInflater().inflate(R.menu.map_popup, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With no map there is nothing to change; the click is still consumed.
                if (mMap == null) return true;

                int itemId = item.getItemId();
                if (itemId == R.id.normal) {
                    changeView(GoogleMap.MAP_TYPE_NORMAL);
                } else if (itemId == R.id.hybrid) {
                    changeView(GoogleMap.MAP_TYPE_HYBRID);
                } else if (itemId == R.id.setelite) {
                    changeView(GoogleMap.MAP_TYPE_SATELLITE);
                }
                return true;
            }
        });
    }

    /**
     * Returns true when fine location is granted. Otherwise it requests that permission with code
     * 11 and returns false, and onRequestPermissionsResult continues after the user answers.
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);

            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

            if (shouldProvideRationale) {
                ActivityCompat.requestPermissions(this, permissions, 11);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 11);
            }
            return false;
        } else
            return true;
    }

    /**
     * Asks before erasing the current mode's points, and returns without a dialog when there is
     * nothing to clear. Mark mode formats the delete_all string with the vertex count; draw mode
     * uses the fixed message.
     */
    public void clearAll(View view) {
        AlertDialog.Builder alertDialogBuilder = null;
        String msg = "Remove all points?";

        if (markMode) {
            if (trace.size() <= 0)
                return;
            alertDialogBuilder = new AlertDialog.Builder(this);
            msg = getString(R.string.delete_all, trace.size());
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    resetMeasurement();
                    dialog.dismiss();
                }
            });

            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            if (val == null || val.size() <= 0)
                return;
            alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    clear_drawing();
                    dialog.dismiss();
                }
            });

            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // alertDialogBuilder is non-null here, because both branches either return early or build
        // it.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Clears every shape from the map and replaces drawPoints and val with new empty lists. The
     * text then shows the area of the empty drawPoints, which is zero.
     */
    public void clear_drawing() {
        mMap.clear();
        drawPoints = new ArrayList<>();
        val = new ArrayList<>();
        updateValueText();
    }

    /**
     * Copies the shown result text to the clipboard under the label Lat/lng; any exception is
     * swallowed, and then no toast appears.
     */
    public void copy(View view) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Lat/lng", valueTv.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }


    /**
     * Each fix replaces current_location and moves the camera through updateCurrentLocation, which
     * then stops updates.
     */
    public void createLocationCallback() {
        locationCallback = new com.google.android.gms.location.LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                current_location = locationResult.getLastLocation();
                updateCurrentLocation();
            }
        };
    }

    /**
     * High-accuracy updates with a desired interval of 180000 ms (3 minutes), arriving no faster
     * than every 90000 ms (1.5 minutes).
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(180000);
        mLocationRequest.setFastestInterval(90000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Turns on freehand input: with drawing true, the frame's touch listener consumes touches and
     * the map below does not pan. Any earlier drawing is cleared first. The pen icon turns white
     * and the move icon takes the disabled colour.
     */
    public void draw(View view) {

        drawing = true;
        if (val != null && val.size() > 0) {
            clear_drawing();
        }
        ((ImageView) view).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ImageView moveCursor = findViewById(R.id.move_cursor);
        moveCursor.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.disabled), PorterDuff.Mode.SRC_IN);
    }

    public GoogleMap getMap() {
        return mMap;
    }

    /**
     * Maps a unit name to a symbol with a superscript two, e.g. Square km becomes km². Any other
     * name, including an empty one, gives an empty suffix.
     */
    public String get_unit(String baseUnit) {
        String unit = "";
        switch (baseUnit) {
            case "Square cm":
                unit = "cm\u00B2";
                break;
            case "Square mm":
                unit = "mm\u00B2";
                break;
            case "Square km":
                unit = "km\u00B2";
                break;
            case "Square m":
                unit = "m\u00B2";
                break;
            case "Square miles":
                unit = "mi\u00B2";
                break;
            case "Square yards":
                unit = "yd\u00B2";
                break;
        }
        return unit;
    }


    /**
     * Shows the frame over the map and installs the listener that turns screen touches into map
     * positions. Touches reach the map only while drawing is false.
     */
    public void initialize_draw() {
        mapFrame = findViewById(R.id.fram_map);
        mapFrame.setVisibility(View.VISIBLE);
        mapFrame.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (drawing) {
                    final float X = ev.getX();
                    final float Y = ev.getY();
                    Point screenCoords = new Point(Math.round(X), Math.round(Y));
                    // Converts the touch pixel to a map position using the current camera
                    // projection.
                    LatLng mapCoords = mMap.getProjection().fromScreenLocation(screenCoords);

                    latitude = mapCoords.latitude;
                    longitude = mapCoords.longitude;

                    // Each event, release included, adds its raw point to drawPoints before the
                    // action is checked.
                    drawPoints.add(mapCoords);

                    Location location = new Location(String.valueOf(latitude), String.valueOf(longitude));
                    mLatLongList.add(location);

                    System.out.println("LatLng : " + latitude + " : " + longitude);

                    // Cases fall through: a press starts a new stroke, a press or move adds a point,
                    // and a release after that closes the polygon.
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A new press on top of an earlier shape clears it; clear_drawing
                            // empties drawPoints, so the current point is added back.
                            if (val != null && val.size() > 0) {
                                clear_drawing();
                                drawPoints.add(mapCoords);
                                drawnPolyline = null;
                            }
                            screenLeave = false;
                        case MotionEvent.ACTION_MOVE:
                            // Rounds each coordinate to at most six decimals before it is drawn,
                            // e.g. 12.34567891 becomes 12.345679, with a decimal point in every
                            // locale so that it parses back. The area uses the unrounded
                            // drawPoints instead.
                            NumberFormat formatter = new DecimalFormat("##.######", DecimalFormatSymbols.getInstance(Locale.US));
                            LatLng latLng1 = new LatLng(Double.valueOf(formatter.format(latitude)), Double.valueOf(formatter.format(longitude)));
                            val.add(latLng1);
                            screenLeave = false;
                            try {
                                Draw_Map();
                            } catch (Exception ignored) {
                            }
                        // Trace: DOWN and MOVE both set screenLeave false and fall through to
                        // here, which sets it true. A real ACTION_UP then jumps straight here with
                        // it true, so the else branch closes the shape. Actions with no case, such
                        // as cancel, do nothing.
                        case MotionEvent.ACTION_UP:
                            if (!screenLeave) {
                                screenLeave = true;
                            } else {
                                System.out.println("ACTION_UP ELSE CAse");
                                // Resetting the indices lets the next stroke's segments start from
                                // val[0].
                                drawStartIndex = 0;
                                drawEndIndex = 1;
                                draw_final_polygon();
                                updateValueText();
                            }
                    }
                    // Returning true consumes the event, so the map does not pan while a stroke is
                    // drawn.
                    if (drawing)
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Turns drawing off so touches reach the map for panning; the two icon colours swap the other
     * way from draw.
     */
    public void movable(View view) {
        drawing = false;
        ((ImageView) view).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        ImageView drawPen = findViewById(R.id.draw_pen);
        drawPen.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.disabled), PorterDuff.Mode.SRC_IN);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case RESULT_OK:
                    // If permission is missing, checkPermissions requests it here, and
                    // onRequestPermissionsResult finishes the job.
                    if (checkPermissions()) {
                        if (mMap != null) {
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.
                                    ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(this, Manifest.permission.
                                            ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                mMap.setMyLocationEnabled(true);
                                startLocationUpdates();
                            }
                        }
                    }
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(this, "Enable GPS for getting accurate result.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (listPopup != null && listPopup.isShowing()) {
            listPopup.dismiss();
        } else if (markMode) {
            if (trace == null || trace.size() <= 0) {
                super.onBackPressed();
            } else {
                resetMeasurement();
            }
        } else {
            if (val != null) {
                if (val.size() > 0) {
                    clear_drawing();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {

        // A BadParcelableException while restoring state is swallowed, so the screen still opens.
        try {
            super.onCreate(savedInstanceState);
        } catch (BadParcelableException e) {
        }
        // init has to follow super.onCreate, because it sets the content view.
        init();
        GeneralExtensionKt.populateNativeAd(findViewById(R.id.my_template));


        DataProvider.getInstance().log_event("area_activity", "open");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A client exists only once startLocationUpdates has run, so updates are stopped only
        // then.
        if (locationClient != null) stopLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        startLocationUpdates();
        // The icon has to exist before a second vertex is added, because drawMarker uses it from
        // then on.
        marker = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        SharedPreferences sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE);
        // The stored map type defaults to the normal map type.
        int mapView = sharedPreferences.getInt("mapView", GoogleMap.MAP_TYPE_NORMAL);
        // changeView also saves the value, so on first run the default gets stored.
        changeView(mapView);
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Clicking a marker adds a vertex at its position. Returning true suppresses the
                // default info window and camera move.
                if (markMode) addPoint(marker.getPosition());
                return true;
            }
        });
        // The my-location layer is enabled only with permission; otherwise checkPermissions
        // requests it and the grant handler enables the layer.
        if (checkPermissions()) mMap.setMyLocationEnabled(true);
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // Returning true stops the default centring; updateCurrentLocation moves the
                // camera once a new fix arrives.
                startLocationUpdates();
                return true;
            }
        });
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                if (markMode) addPoint(point);
            }
        });

        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

            @Override
            public void onMarkerDrag(Marker draggedMarker) {
            }

            @Override
            public void onMarkerDragEnd(Marker draggedMarker) {
                // Drag start removed the newest vertex, so adding one at the drop position moves
                // that vertex when the newest marker is dragged.
                LatLng skipMarkerPos = draggedMarker.getPosition();
                addPoint(skipMarkerPos);
            }

            @Override
            public void onMarkerDragStart(Marker draggedMarker) {
                removeLast();
            }
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mMap != null) mMap.setMyLocationEnabled(true);
                    startLocationUpdates();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Keeps the first occurrence of each position in its original order, comparing with
     * LatLng.equals on exact coordinates. Example: [A, B, A, C] becomes [A, B, C]. Each contains
     * call scans unique, so time grows with the square of the size.
     */
    public ArrayList<LatLng> removeDuplicates(ArrayList<LatLng> list) {
        ArrayList<LatLng> unique = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!unique.contains(list.get(i)))
                unique.add(list.get(i));
        }
        return unique;
    }

    /**
     * Builds the Mark/Draw mode menu once and reuses it. Mark hides the draw controls and the
     * frame. Draw shows them, installs the touch listener and starts drawing. Either choice then
     * clears both mark and draw data.
     */
    public void showListMenu(View anchor) {

        if (listPopup == null) {
            List<Map<String, Object>> aData = new ArrayList<Map<String, Object>>();
            Map<String, Object> m = new HashMap<String, Object>();
            m.put("title", "Mark");
            m.put("icon", R.drawable.marker);
            aData.add(m);

            Map<String, Object> m1 = new HashMap<String, Object>();
            m1.put("title", "Draw");
            m1.put("icon", R.drawable.ic_draw);
            aData.add(m1);
            listPopup = new ListPopupWindow(this);
            SimpleAdapter adapter = new SimpleAdapter(this, aData, R.layout.popup_view,
                    new String[]{"title", "icon"}, new int[]{R.id.shoe_select_text, R.id.shoe_select_icon});
            listPopup.setAnchorView(anchor);
            listPopup.setAdapter(adapter);
            // The width is in pixels.
            listPopup.setWidth(250);
            listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LinearLayout drawcontrols;
                    drawcontrols = findViewById(R.id.draw_controls);
                    switch (position) {
                        case 0:
                            markMode = true;
                            drawcontrols.setVisibility(View.GONE);
                            if (mapFrame != null) {
                                mapFrame.setVisibility(View.GONE);
                            }
                            // resetMeasurement throws when mMap is still null; the menu then
                            // closes without running clear_drawing.
                            try {
                                resetMeasurement();
                            } catch (Exception ignored) {
                                listPopup.dismiss();
                                return;
                            }
                            break;
                        case 1:
                            markMode = false;
                            drawcontrols.setVisibility(View.VISIBLE);
                            initialize_draw();
                            draw(findViewById(R.id.draw_pen));
                            try {
                                resetMeasurement();
                            } catch (Exception ignored) {
                                listPopup.dismiss();
                                return;
                            }
                            break;
                        default:
                            listPopup.dismiss();
                            return;
                    }
                    try {
                        // This runs after either mode change, so no drawn shape survives a switch.
                        clear_drawing();
                    } catch (Exception ignored) {
                    }
                    listPopup.dismiss();
                }
            });
            listPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_buttons));
            listPopup.show();
        } else {
            listPopup.show();
        }
    }

    /**
     * Shows the unit chooser 300 px left of and 100 px below anchor's screen position. Picking a
     * button dismisses the popup, and the dismiss handler applies the choice.
     */
    public void show_units(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (unitPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            unitPopupView = inflater.inflate(R.layout.unit_popup_area, null, false);
            unitPopup = new PopupWindow(unitPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            unitPopup.setTouchable(true);
            unitPopup.setFocusable(true);
            unitPopup.setOutsideTouchable(true);
            RadioGroup group = unitPopupView.findViewById(R.id.area);
            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    unitPopup.dismiss();
                }
            });
            unitPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    RadioGroup group = unitPopupView.findViewById(R.id.area);
                    // A dismissal by an outside tap applies the checked button again; with none
                    // checked, nothing changes.
                    RadioButton radioButton = group.findViewById(group.getCheckedRadioButtonId());
                    if (radioButton == null) {
                        return;
                    }
                    // The button's label becomes resultUnit and is passed to get_unit, which gives
                    // a symbol only for names such as Square km.
                    resultUnit = (String) radioButton.getText();
                    // The conversion starts from the stored square-metre area, not the shown text,
                    // so repeated picks do not compound.
                    if (!valueTv.getText().toString().equals("")) {
                        AreaStrategy areaStrategy = new AreaStrategy();
                        double convert = areaStrategy.Convert(getApplicationContext(), baseUnit, resultUnit, area);
                        valueTv.setText(String.format("%.4f ", convert) + get_unit(resultUnit));
                    }
                }
            });

            // Child 3 or 0 gets the selected state to match the base unit; setSelected does not
            // change the group's checked button.
            if (baseUnit.equals(getString(R.string.areaunitsqkm))) {
                View temp = ((RadioGroup) unitPopupView.findViewById(R.id.area)).getChildAt(3);
                temp.setSelected(true);
            } else if (baseUnit.equals(getString(R.string.areaunitsqm))) {
                View temp = ((RadioGroup) unitPopupView.findViewById(R.id.area)).getChildAt(0);
                temp.setSelected(true);
            }
        } else if (baseUnit.equals(getString(R.string.areaunitsqkm))) {
            View temp = ((RadioGroup) unitPopupView.findViewById(R.id.area)).getChildAt(3);
            temp.setSelected(true);
        } else if (baseUnit.equals(getString(R.string.areaunitsqm))) {
            View temp = ((RadioGroup) unitPopupView.findViewById(R.id.area)).getChildAt(0);
            temp.setSelected(true);
        }
        unitPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - 300, location[1] + 100);
    }

    /**
     * Holder for draw-mode coordinates as strings. Its name hides android.location.Location inside
     * this class, which is why current_location uses the full name.
     */
    class Location {
        String latitude;
        String longitude;

        Location(String latitude, String longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Each call removes the previous callback, then creates a new client, request and callback.
     * Updates are only requested after the settings check succeeds and with the location
     * permission granted, and they arrive on the calling thread's looper.
     */
    public void startLocationUpdates() {
        SettingsClient mSettingsClient = LocationServices.getSettingsClient(this);
        if (locationClient != null) stopLocationUpdates();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        createLocationRequest();
        createLocationCallback();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest mLocationSettingsRequest = builder.build();
        // The check asks whether the device settings can serve this high-accuracy request.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        Log.i("", "All location settings are satisfied, location update started!.");
                        if (ContextCompat.checkSelfPermission(Calculate_Area.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED)
                            locationClient.requestLocationUpdates(mLocationRequest,
                                    locationCallback, Looper.myLooper());
                    }
                }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                int statusCode = ((ApiException) e).getStatusCode();
                switch (statusCode) {
                    // Opens the system dialog; its answer comes back in onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    case CommonStatusCodes.RESOLUTION_REQUIRED:

                        Log.i("", "Location settings are not satisfied. Attempting to upgrade " +
                                "location settings ");
                        try {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            rae.startResolutionForResult(Calculate_Area.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException sie) {
                        }
                }
                // Runs after any failure; if an earlier fix exists, the camera moves to it and
                // updates stop.
                updateCurrentLocation();
            }
        });
    }
}
