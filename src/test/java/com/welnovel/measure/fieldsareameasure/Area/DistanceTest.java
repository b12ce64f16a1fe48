/*
 * Robolectric tests for the distance screen, where map taps or a text file opened through a VIEW
 * intent become points on Calculate_Distance. Taps go through AreaTest.tap, and files are written
 * into a temporary folder and resolved through the manifest. Each test checks the markers, the
 * polylines joining consecutive points, and the shown length. That length is compared with one
 * computed here with SphericalUtil. The shown text is split into number and unit, and reflection
 * reads private icon fields on the markers.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DistanceTest {
    /**
     * The rule gives each test a fresh folder and deletes it afterwards, so files made by file()
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Used as the camera target before tapping and as the first point of the file test, where the
     * camera is expected to centre on it.
     */
    private static final LatLng PARIS = new LatLng(48.8566, 2.3522);

    /**
     * Adds the great-circle distance of each consecutive pair, so n points give n-1 legs and an
     * empty or one-point list gives 0; three taps give two legs, matching the two polylines
     * asserted.
     */
    private static double length(List<LatLng> points) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) sum += SphericalUtil.computeDistanceBetween(points.get(i - 1), points.get(i));
        return sum;
    }

    /** Checks the shown text: the number (within delta) and, after a space, the unit symbol. */
    private static void assertShown(Calculate_Distance a, double value, String symbol, double delta) {
        // Splitting "123.4 m" on a space gives ["123.4", "m"]; text with no space leaves one
        // element, and the expected symbol must then be "".
        String[] shown = ((TextView) a.findViewById(R.id.distance)).getText().toString().split(" ");
        assertEquals(value, Double.parseDouble(shown[0]), delta);
        assertEquals(symbol, shown.length > 1 ? shown[1] : "");
    }

    /**
     * getDeclaredField only searches the object's own class, not its superclasses, and throws
     * NoSuchFieldException if the name is not there.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void tapsOnTheMapMeasureTheDistance() throws Exception {
        Calculate_Distance a = Screens.open(R.id.distance, Calculate_Distance.class);
        a.moveCamera(PARIS);
        GoogleMap map = a.getMap();
        // The three pixel pairs are tapped in order, and the returned list holds the LatLng each
        // tap landed on in that order.
        List<LatLng> tapped = AreaTest.tap(a, map, 100, 100, 220, 120, 160, 260);
        List<Marker> markers = map.getMarkers();
        assertEquals(3, markers.size());
        // The first marker's icon holds an 80 px wide bitmap, while the second uses the marker
        // drawable by resource id; both are read through private fields of the icon.
        Bitmap start = (Bitmap) field(field(markers.get(0), "icon"), "bitmap");
        assertEquals(80, start.getWidth());
        assertEquals(R.drawable.marker, field(field(markers.get(1), "icon"), "resourceId"));
        assertEquals(2, map.getPolylines().size());
        // subList(i, i + 2) is the pair of taps i and i+1, so each polyline must join exactly one
        // leg in tap order.
        for (int i = 0; i < 2; i++) assertEquals(tapped.subList(i, i + 2), map.getPolylines().get(i).getPoints());
        assertShown(a, length(tapped), "m", 1e-3);
    }

    @Test
    public void unitsPopupOpensOnTheFirstTapAndConverts() {
        // Built directly rather than opened from the home screen.
        Calculate_Distance a = Robolectric.buildActivity(Calculate_Distance.class).setup().get();
        a.moveCamera(PARIS);
        List<LatLng> tapped = AreaTest.tap(a, a.getMap(), 100, 100, 220, 120);
        a.findViewById(R.id.dropdown).performClick();
        assertTrue(a.unitPopup.isShowing());
        ((RadioGroup) a.unitPopupView.findViewById(R.id.distance)).getChildAt(3).performClick();
        assertShown(a, length(tapped) / 1000, "km", 0.005);
        // The new tap is appended, so the expected length covers all three points and shows that
        // later taps are also converted to the chosen unit.
        tapped.addAll(AreaTest.tap(a, a.getMap(), 160, 260));
        assertShown(a, length(tapped) / 1000, "km", 1e-4);
    }

    @Test
    public void locationStartsOnceGrantedAndMovesTheCameraOnce() throws Exception {
        Calculate_Distance a = Screens.open(R.id.distance, Calculate_Distance.class);
        Screens.grantThenOneFix(a, a.getMap());
    }

    /**
     * Asserts that the manifest routes a text/plain VIEW intent to Calculate_Distance before
     * starting the screen with that intent; if nothing resolves, taker is null and the test fails
     * there.
     */
    private Calculate_Distance view(Uri file) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(file, "text/plain");
        ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(Calculate_Distance.class.getName(), taker.activityInfo.name);
        return Robolectric.buildActivity(Calculate_Distance.class, view).setup().get();
    }

    /**
     * newFile makes a uniquely named empty file inside the rule's folder; its content is written
     * here and it is returned as a file: Uri.
     */
    private Uri file(String text) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return Uri.fromFile(file);
    }

    @Test
    public void pointsFileDrawsItsPointsAndLength() throws Exception {
        List<LatLng> points = List.of(PARIS, new LatLng(48.8606, 2.3376), new LatLng(48.853, 2.3499));
        // The text has a space after one comma and a blank line, and both must be skipped or
        // tolerated to give the three expected points.
        Calculate_Distance a = view(file("48.8566,2.3522\n48.8606, 2.3376\n\n48.853,2.3499\n"));
        GoogleMap map = a.getMap();
        assertEquals(3, map.getMarkers().size());
        for (int i = 0; i < 3; i++) assertEquals(points.get(i), map.getMarkers().get(i).getPosition());
        assertEquals(2, map.getPolylines().size());
        assertShown(a, length(points), "m", 1e-3);
        // The camera centres on the first point of the file.
        assertEquals(PARIS, map.getCameraPosition().target);
    }

    @Test
    public void unreadableOrMalformedFileShowsTheError() throws Exception {
        // The file is never created, so opening it fails; only the prefix is checked because the
        // error text goes on after the exception name.
        Calculate_Distance a = view(Uri.fromFile(new File(folder.getRoot(), "missing.txt")));
        assertTrue(a.getMap().getMarkers().isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.error, "FileNotFoundException\n")));

        // A valid first line followed by a line that is not a pair must fail the whole file with
        // the exact message, and no partial drawing is asserted.
        a = view(file("48.8566,2.3522\nhere\n"));
        assertEquals(a.getString(R.string.error, "IOException\nNot a latitude,longitude pair: here"), ShadowToast.getTextOfLatestToast());
    }
}
