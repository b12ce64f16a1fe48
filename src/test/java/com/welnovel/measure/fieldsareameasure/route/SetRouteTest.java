/*
 * Drives the route screens end to end under Robolectric with the Geocoding shadow: Set_Route opens
 * from its home tile, map taps set the destination, Edit starts Set_Start for a result, and Start
 * either launches the maps app with saddr and daddr or shows a prompt. Taps are converted to
 * LatLngs through the map's projection before they are made, so assertions compare exact points.
 * The click helper reports the snackbar a button raised, or null, and the Geocoding answer set
 * before a step decides whether the screens show an address or formatted coordinates.
 */
package com.welnovel.measure.fieldsareameasure.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.welnovel.measure.fieldsareameasure.Geocoding;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Geocoding.class)
public class SetRouteTest {
    private static Set_Route open() {
        Screens.locationOn();
        return Screens.open(R.id.find_route, Set_Route.class);
    }

    /** Taps edit and returns the intent Set_Route started for a result. */
    private static Intent edit(Set_Route route) {
        route.findViewById(R.id.edit).performClick();
        // getNextStartedActivityForResult consumes the recorded start, so each call sees the Edit
        // tap just made.
        Intent next = shadowOf(route).getNextStartedActivityForResult().intent;
        assertEquals(Set_Start.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Set_Start start(Intent intent) {
        Set_Start screen = Robolectric.buildActivity(Set_Start.class, intent).setup().get();
        Screens.idle();
        return screen;
    }

    /** Taps the map at (x, y) and returns the point under it. */
    private static LatLng tap(FragmentActivity a, GoogleMap map, int x, int y) {
        // Taken from the projection before the tap, so it is the point the screen receives for
        // that pixel.
        LatLng point = map.getProjection().fromScreenLocation(new Point(x, y));
        Screens.tap(Screens.mapView(a), x, y);
        return point;
    }

    private static String click(Activity a, int id) {
        a.findViewById(id).performClick();
        Screens.idle();
        // Null when no snackbar view is in the decor view after the click.
        View bar = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String coordinates(LatLng point) {
        // Mirrors the screens' coordinate text: (51.5, -0.125) formats as "51.5000 ,-0.1250 ",
        // with a space before the comma and a trailing space.
        return String.format("%.4f ,%.4f ", point.latitude, point.longitude);
    }

    private static float hue(Marker marker) throws Exception {
        // Reads the private icon field and its descriptor's hue field by reflection; a renamed
        // field throws NoSuchFieldException.
        Field icon = Marker.class.getDeclaredField("icon");
        icon.setAccessible(true);
        Object descriptor = icon.get(marker);
        Field hue = descriptor.getClass().getDeclaredField("hue");
        hue.setAccessible(true);
        return hue.getFloat(descriptor);
    }

    @Test
    public void fixAndTapStartTheMapsApp() {
        Geocoding.answer(Geocoding.address(0, 0, "2 End Rd"));
        Set_Route a = open();
        // This first fix becomes the start point, hence saddr=51.5,-0.125 below.
        Screens.fix(51.5, -0.125);
        tap(a, a.getMap(), 10, 10);
        LatLng end = tap(a, a.getMap(), 40, 60);
        List<Marker> markers = a.getMap().getMarkers();
        assertEquals(1, markers.size()); // a new tap replaces the end marker
        assertEquals(end, markers.get(0).getPosition());
        assertEquals("2 End Rd", text(a, R.id.end_point));

        // Null means no prompt, since both points are set and the maps intent was started.
        assertEquals(null, click(a, R.id.start));
        Intent maps = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("http://maps.google.com/maps?saddr=51.5,-0.125&daddr=" + end.latitude + "," + end.longitude,
                maps.getDataString());
        // From here startActivity throws ActivityNotFoundException for an intent nothing resolves,
        // which the screen answers with the install toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(a, R.id.start);
        assertEquals("Please install maps application", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startPickedInSetStartReturnsToSetRoute() throws Exception {
        Set_Route route = open();
        LatLng end = tap(route, route.getMap(), 10, 10);
        Intent edit = edit(route);
        Set_Start start = start(edit);
        // No address answer, so the start text falls back to coordinates.
        Geocoding.answer();
        LatLng picked = tap(start, start.getMap(), 50, 80);
        assertEquals(picked, start.getMap().getMarkers().get(0).getPosition());
        assertEquals(coordinates(picked), text(start, R.id.start_location));
        click(start, R.id.start);
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
        Intent data = shadowOf(start).getResultIntent();
        assertEquals(picked, data.getParcelableExtra("start_location"));

        Geocoding.answer(Geocoding.address(0, 0, "3 Start Sq"));
        shadowOf(route).receiveResult(edit, Activity.RESULT_OK, data);
        // Index 1 because the end marker was added first; green marks the start.
        Marker green = route.getMap().getMarkers().get(1);
        assertEquals(picked, green.getPosition());
        assertEquals(BitmapDescriptorFactory.HUE_GREEN, hue(green), 0);
        assertEquals("3 Start Sq", text(route, R.id.start_location));
        LatLng camera = route.getMap().getCameraPosition().target;
        // The camera centres on the midpoint, e.g. start (10, 20) and end (30, 40) give (20, 30).
        assertEquals((picked.latitude + end.latitude) / 2, camera.latitude, 1e-9);
        assertEquals((picked.longitude + end.longitude) / 2, camera.longitude, 1e-9);

        Screens.fix(51.5, -0.125); // a late first fix keeps the picked start
        click(route, R.id.start);
        // saddr is still the picked point, not the later fix.
        assertEquals("http://maps.google.com/maps?saddr=" + picked.latitude + "," + picked.longitude + "&daddr=" + end.latitude + "," + end.longitude,
                shadowOf(route).getNextStartedActivity().getDataString());
    }

    @Test
    public void locationStartsOnceGrantedAndMovesTheCameraOnce() throws Exception {
        // Opened without locationOn, so each screen must request permission itself.
        Set_Route route = Screens.open(R.id.find_route, Set_Route.class);
        Set_Start start = start(edit(route));
        Screens.grantThenOneFix(start, start.getMap());
        Screens.grantThenOneFix(route, route.getMap());
    }

    @Test
    public void missingPointsAreAskedFor() {
        Geocoding.answer();
        Set_Route route = open();
        // With neither point set, the destination is asked for first.
        assertEquals("Please Choose destination", click(route, R.id.start));
        LatLng end = tap(route, route.getMap(), 10, 10);
        assertEquals(coordinates(end), text(route, R.id.end_point));
        assertEquals("Please Choose start point", click(route, R.id.start));

        Set_Start start = start(edit(route));
        assertEquals("Please Choose start point", click(start, R.id.start));
        assertFalse(start.isFinishing());
        // Back with nothing picked ends Set_Start with RESULT_CANCELED, so Set_Route gets no
        // start.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(start).getResultCode());
    }
}
