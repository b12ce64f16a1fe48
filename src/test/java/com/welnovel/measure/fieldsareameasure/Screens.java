package com.welnovel.measure.fieldsareameasure;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the tests do as a user and as the device does: run what is posted on the main looper,
 * tap a view, tap the map, switch location on and give a fix.
 */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen as the app does: its home tile, then the activity that tile starts. */
    public static <T extends Activity> T open(int tile, Class<T> screen) {
        Main_Activity home = Robolectric.buildActivity(Main_Activity.class).setup().get();
        home.findViewById(tile).performClick();
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return opened;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up at (x, y) of the view. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view of the screen's map fragment (R.id.map). */
    public static View mapView(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.map).requireView();
    }

    /** Grants location, switches GPS on, so the map screens start their location updates. */
    public static void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * A screen opened with GPS on (Robolectric's default) has asked for location. The user grants
     * it and taps the my-location button: the first fix moves the camera, a fix minutes later not.
     */
    public static void grantThenOneFix(FragmentActivity screen, GoogleMap map) throws Exception {
        String fine = Manifest.permission.ACCESS_FINE_LOCATION;
        assertEquals(fine, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(fine);
        screen.onRequestPermissionsResult(11, new String[]{fine}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Field button = GoogleMap.class.getDeclaredField("myLocationButtonClickListener");
        button.setAccessible(true);
        ((GoogleMap.OnMyLocationButtonClickListener) button.get(map)).onMyLocationButtonClick();
        idle();
        fix(51.5, -0.125);
        assertEquals(new LatLng(51.5, -0.125), map.getCameraPosition().target);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        fix(48.85, 2.35);
        assertEquals(new LatLng(51.5, -0.125), map.getCameraPosition().target);
    }

    /** The GPS provider reports a fix, which reaches the screens' location callbacks. */
    public static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setAccuracy(5);
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
