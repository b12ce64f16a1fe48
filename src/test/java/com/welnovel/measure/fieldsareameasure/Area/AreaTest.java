/*
 * Robolectric tests of Calculate_Area: map taps add markers, lines and a polygon with an area
 * text; the unit popup, clear, back, map type, draw mode, geocoding and location are also covered.
 * tap and stroke record the LatLng under each pixel from the map projection before dispatching the
 * touch. area then builds the expected text with SphericalUtil.computeArea, dividing by the square
 * metres per unit and formatting to four decimals, so each check compares against geometry
 * computed independently of the screen.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.welnovel.measure.fieldsareameasure.Geocoding;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaTest {

    /** Taps the map at each pixel and returns the points under the taps. */
    static List<LatLng> tap(FragmentActivity a, GoogleMap map, int... xy) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            // The projection is read before the tap, so the point reflects the camera as it is
            // when the tap happens.
            points.add(map.getProjection().fromScreenLocation(new Point(xy[i], xy[i + 1])));
            Screens.tap(Screens.mapView(a), xy[i], xy[i + 1]);
        }
        return points;
    }

    private static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.distance)).getText().toString();
    }

    private static String area(List<LatLng> points, double squareMetresPerUnit, String unit) {
        // Example: 12345.678912 m² divided by 1e6 gives "0.0123km²".
        return String.format("%.4f", SphericalUtil.computeArea(points) / squareMetresPerUnit) + unit;
    }

    /** A control of the top bar's second row (Mode ... Clear). */
    private static View topBar(Activity a, int child) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.top_bar)).getChildAt(1);
        // A negative index counts from the end of the row, so -1 is the last control, Clear.
        return bar.getChildAt(child < 0 ? bar.getChildCount() + child : child);
    }

    @Test
    public void tapsOnTheMapMeasureTheArea() {
        Calculate_Area a = Screens.open(R.id.area, Calculate_Area.class);
        GoogleMap map = a.getMap();
        List<LatLng> tapped = tap(a, map, 100, 100, 220, 120);
        assertEquals(0, map.getPolygons().size());
        // Two points give no polygon, and the area shows as zero.
        assertEquals("0.0000m²", text(a));
        tapped.addAll(tap(a, map, 160, 260));
        assertEquals(3, map.getMarkers().size());
        assertEquals(2, map.getPolylines().size());
        // The polygon keeps the tap order: three taps give three markers and two connecting lines.
        assertEquals(tapped, map.getPolygons().get(0).getPoints());
        assertEquals(area(tapped, 1, "m²"), text(a));

        // The copied clipboard text must be exactly the text shown.
        a.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertEquals(text(a), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void chosenUnitConvertsTheArea() {
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        List<LatLng> tapped = tap(a, a.getMap(), 100, 100, 220, 120, 160, 260);
        a.findViewById(R.id.dropdown).performClick();
        assertTrue(a.unitPopup.isShowing());
        ((RadioGroup) a.unitPopupView.findViewById(R.id.area)).getChildAt(3).performClick();
        assertFalse(a.unitPopup.isShowing());
        // Right after a unit is chosen, the text is compared with spaces removed; after the next
        // tap it must match exactly.
        assertEquals(area(tapped, 1e6, "km²"), text(a).replace(" ", ""));
        tapped.addAll(tap(a, a.getMap(), 60, 200));
        assertEquals(area(tapped, 1e6, "km²"), text(a));

        a.findViewById(R.id.dropdown).performClick();
        ((RadioGroup) a.unitPopupView.findViewById(R.id.area)).getChildAt(4).performClick();
        assertEquals(area(tapped, 2589988.110336, "mi²"), text(a).replace(" ", ""));
    }

    @Test
    public void clearAllAsksAndBackClearsBeforeLeaving() {
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        View clear = topBar(a, -1);
        clear.performClick();
        // With no points, Clear asks nothing.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(a, a.getMap(), 100, 100, 220, 120);
        clear.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog message carries the point count, 2 here.
        assertEquals(a.getString(R.string.delete_all, 2), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(a.getMap().getMarkers().isEmpty());
        assertTrue(a.getMap().getPolylines().isEmpty());

        tap(a, a.getMap(), 100, 100);
        // The first back press clears the points and keeps the screen open; the second, with
        // nothing left, finishes it.
        a.onBackPressed();
        assertTrue(a.getMap().getMarkers().isEmpty());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        Screens.idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mapTypeFromThePopupAndFromTheSettings() {
        // The map type stored under "mapView" in the "settings" file is applied when the screen
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putInt("mapView", GoogleMap.MAP_TYPE_SATELLITE).commit();
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, a.getMap().getMapType());
        a.findViewById(R.id.tiles).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.hybrid, 0);
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, a.getMap().getMapType());
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.normal, 0);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, a.getMap().getMapType());
        // A freshly opened screen shows the last popup choice, so that choice is saved.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, Screens.open(R.id.area, Calculate_Area.class).getMap().getMapType());
    }

    @Test
    public void drawModeStrokeClosesIntoAPolygonAndMoveStopsDrawing() {
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        topBar(a, 0).performClick();
        // The first control of the row (Mode) opens the list; item 1 switches to drawing.
        a.listPopup.performItemClick(1);
        Screens.idle();
        View overlay = a.findViewById(R.id.fram_map);
        assertEquals(View.VISIBLE, a.findViewById(R.id.draw_controls).getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ImageView pen = a.findViewById(R.id.draw_pen), move = a.findViewById(R.id.move_cursor);
        assertTints(a, pen, move);

        // The stroke ends near its start at (60,190), so it closes into a polygon whose area
        // matches the stroke's points.
        List<LatLng> stroke = stroke(a, overlay, 60, 60, 200, 60, 200, 200, 60, 200, 60, 190);
        assertEquals(1, a.getMap().getPolygons().size());
        assertEquals(area(stroke, 1, "m²"), text(a));
        // A second stroke replaces the first, so there is still one polygon.
        stroke = stroke(a, overlay, 80, 80, 240, 90, 220, 260, 80, 250);
        assertEquals(1, a.getMap().getPolygons().size());
        assertEquals(area(stroke, 1, "m²"), text(a));

        move.performClick();
        assertTints(a, move, pen);
        // The return value is dropped, so stroke still holds the second stroke's points; the
        // unchanged area shows that move mode draws nothing.
        stroke(a, overlay, 100, 100, 150, 150, 100, 150, 100, 140);
        assertEquals(1, a.getMap().getPolygons().size());
        assertEquals(area(stroke, 1, "m²"), text(a));
    }

    @Test
    @Config(qualifiers = "de")
    public void drawnStrokeIsMeasuredWhereTheDecimalSeparatorIsAComma() {
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        topBar(a, 0).performClick();
        a.listPopup.performItemClick(1);
        List<LatLng> stroke = stroke(a, a.findViewById(R.id.fram_map), 60, 60, 200, 60, 200, 200, 60, 200);
        assertEquals(area(stroke, 1, "m²"), text(a));
    }

    @Test
    public void locationStartsOnceGrantedAndMovesTheCameraOnce() throws Exception {
        Calculate_Area a = Screens.open(R.id.area, Calculate_Area.class);
        Screens.grantThenOneFix(a, a.getMap());
    }

    private static void assertTints(Activity a, ImageView on, ImageView off) {
        // The filters compare by colour and mode, white for the active control and the disabled
        // colour for the other.
        assertEquals(new PorterDuffColorFilter(a.getColor(R.color.white), PorterDuff.Mode.SRC_IN), on.getColorFilter());
        assertEquals(new PorterDuffColorFilter(a.getColor(R.color.disabled), PorterDuff.Mode.SRC_IN), off.getColorFilter());
    }

    /** A finger down at the first pixel, moves, up at the last; returns the points under it. */
    private static List<LatLng> stroke(Calculate_Area a, View overlay, int... xy) {
        List<LatLng> points = new ArrayList<>();
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // Five points give DOWN, MOVE, MOVE, MOVE, UP; each event time is offset by its index
            // from the shared down time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            points.add(a.getMap().getProjection().fromScreenLocation(new Point(xy[i], xy[i + 1])));
            overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, xy[i], xy[i + 1], 0));
        }
        Screens.idle();
        return points;
    }

    private static void find(Calculate_Area a, String place) throws Exception {
        GeocoderTask task = new GeocoderTask(a);
        task.execute(place);
        // get waits for the background search to finish before the queued main-thread work is run.
        task.get();
        Screens.idle();
    }

    @Test
    @Config(shadows = Geocoding.class)
    public void geocoderTaskMovesTheCameraToTheFirstMatch() throws Exception {
        Calculate_Area a = Robolectric.buildActivity(Calculate_Area.class).setup().get();
        // The geocoder answers with two matches, and the camera must go to the first, Paris.
        Geocoding.answer(Geocoding.address(48.8566, 2.3522, "Paris"), Geocoding.address(45.76, 4.83, "Lyon"));
        find(a, "Paris");
        assertEquals(new LatLng(48.8566, 2.3522), a.getMap().getCameraPosition().target);
        assertEquals(10f, a.getMap().getCameraPosition().zoom, 0);
        a.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 16));
        find(a, "Paris");
        // After the zoom is set to 16, a second search for Paris keeps 16 instead of setting 10
        // again.
        assertEquals(16f, a.getMap().getCameraPosition().zoom, 0);

        // With no matches, the screen shows the no_location_found toast.
        Geocoding.answer();
        find(a, "Nowhere");
        assertEquals(a.getString(R.string.no_location_found), ShadowToast.getTextOfLatestToast());
    }
}
