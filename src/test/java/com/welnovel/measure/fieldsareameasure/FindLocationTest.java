/*
 * Tests the my-location screen against fixes pushed by Screens.fix and addresses from the
 * Geocoding shadow. The first fix moves the camera there at zoom 15. It shows latitude and
 * longitude to four decimals with a trailing space, and it shows the address, or both coordinates
 * when none is found. Later fixes are ignored. With GPS off, the screen sends the user to the
 * location settings.
 */
package com.welnovel.measure.fieldsareameasure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Geocoding.class)
public class FindLocationTest {
    private static Find_Location open() {
        return Screens.open(R.id.location, Find_Location.class);
    }

    private static String text(Find_Location a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void firstFixShowsCoordinatesAndAddress() {
        Geocoding.answer(Geocoding.address(0, 0, "1 Main St"));
        Screens.locationOn();
        Find_Location a = open();
        Screens.fix(12.345678, -7.5);
        // A one-element array lets the lambda hand the map back; Screens.idle then runs the async
        // callback.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Screens.idle();
        CameraPosition camera = map[0].getCameraPosition();
        assertEquals(12.345678, camera.target.latitude, 1e-9);
        assertEquals(-7.5, camera.target.longitude, 1e-9);
        assertEquals(15f, camera.zoom, 0);
        // 12.345678 rounded to four decimals is 12.3457, followed by a space.
        assertEquals("12.3457 ", text(a, R.id.latitude));
        assertEquals("-7.5000 ", text(a, R.id.longitude));
        assertEquals("1 Main St", text(a, R.id.address));
        // Updates stop after the first fix, so the second one must change nothing.
        Screens.fix(1, 2); // updates stopped after the first fix
        assertEquals("12.3457 ", text(a, R.id.latitude));
    }

    @Test
    public void fixWithoutAddressShowsCoordinates() {
        Geocoding.answer();
        Screens.locationOn();
        Find_Location a = open();
        Screens.fix(1.5, 2.25);
        // With no address found, the address line shows both coordinates joined by a comma.
        assertEquals("1.5000 ,2.2500 ", text(a, R.id.address));
    }

    @Test
    public void locationOffOpensLocationSettings() {
        // Permission is granted but GPS is off, so only the settings path can follow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Find_Location a = open();
        // The screen both makes an intent sender request with code 1 and starts the location
        // settings.
        assertEquals(1, shadowOf(a).getLastIntentSenderRequest().requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }
}
