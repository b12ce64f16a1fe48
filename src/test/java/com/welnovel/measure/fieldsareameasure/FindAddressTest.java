/*
 * Tests the address search screen, with the Geocoding shadow deciding what each lookup returns.
 * search() types a name, taps search, idles and reads any snackbar, and shared() unpacks the
 * chooser the screen starts. Together they check that at most ten matches become markers and where
 * the camera lands. They also check that the share button and the info window share different
 * results, that links keep decimal points in a comma locale, and that each error shows its message
 * and hides the loading view.
 */
package com.welnovel.measure.fieldsareameasure;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Geocoding.class)
public class FindAddressTest {
    private static Find_Address open() {
        // Location is switched on before the screen opens from its home tile.
        Screens.locationOn();
        return Screens.open(R.id.find_address, Find_Address.class);
    }

    /** Types the name and taps search; returns the snackbar text shown, if any. */
    private static String search(Find_Address a, String name) {
        a.addressField.setText(name);
        a.findViewById(R.id.search).performClick();
        Screens.idle();
        // The snackbar text view is searched in the whole decor view; null means no snackbar was
        // shown.
        View bar = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return bar == null ? null : ((TextView) bar).getText().toString();
    }

    /** The ACTION_SEND text inside the chooser the screen started. */
    private static String shared(Find_Address a) {
        // getNextStartedActivity consumes the intent, so each call reads the next share.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void searchShowsUpToTenMatchesAndShares() {
        // Eleven addresses at (i, 2i); only the first ten may appear.
        Address[] found = new Address[11];
        for (int i = 0; i < found.length; i++) found[i] = Geocoding.address(i, 2 * i, "Street " + i);
        Geocoding.answer(found);
        Find_Address a = open();
        // Fetched before searching because the info window's own view also has R.id.share, and a
        // later lookup could find that one.
        View share = a.findViewById(R.id.share); // before the info window brings its own R.id.share
        assertEquals(null, search(a, "Street"));
        List<Marker> markers = a.getMap().getMarkers();
        assertEquals(10, markers.size());
        assertEquals(new LatLng(9, 18), markers.get(9).getPosition());
        // The camera centres on the middle of the ten points: latitudes 0 to 9 and longitudes 0 to
        // 18 give (4.5, 9).
        assertEquals(new LatLng(4.5, 9), a.getMap().getCameraPosition().target);
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        TextView window = Screens.mapView(a).findViewById(R.id.address);
        assertEquals("Street 0", window.getText().toString());

        // The share button shares the last result, Street 9, with coordinates to four decimals.
        share.performClick();
        assertEquals("Street 9\nhttp://maps.google.com/maps?q=loc:9.0000,18.0000", shared(a));
        ((View) window.getParent()).performClick();
        assertEquals("Street 0\nhttp://maps.google.com/maps?q=loc:0.0000,0.0000", shared(a));

        // A search with no matches shows an error, yet the earlier info window still shares Street
        // 0.
        Geocoding.answer();
        assertEquals("Please enter valid address", search(a, "Nowhere"));
        ((View) window.getParent()).performClick();
        assertEquals("Street 0\nhttp://maps.google.com/maps?q=loc:0.0000,0.0000", shared(a));
    }

    @Test
    @Config(qualifiers = "de")
    public void sharedLinkKeepsDecimalPointsWhereTheSeparatorIsAComma() {
        // German formats decimals with commas, but the shared link must still use points: 1.5
        // gives 1.5000.
        Geocoding.answer(Geocoding.address(1.5, 2.25, "Street"));
        Find_Address a = open();
        View share = a.findViewById(R.id.share);
        search(a, "Street");
        share.performClick();
        assertEquals("Street\nhttp://maps.google.com/maps?q=loc:1.5000,2.2500", shared(a));
        ((View) Screens.mapView(a).findViewById(R.id.address).getParent()).performClick();
        assertEquals("Street\nhttp://maps.google.com/maps?q=loc:1.5000,2.2500", shared(a));
    }

    @Test
    public void locationStartsOnceGrantedAndMovesTheCameraOnce() throws Exception {
        Find_Address a = Screens.open(R.id.find_address, Find_Address.class);
        Screens.grantThenOneFix(a, a.getMap());
    }

    @Test
    public void errorsShowTheirMessagesAndHideLoading() {
        Find_Address a = open();
        a.findViewById(R.id.share).performClick();
        // Sharing before any search only toasts.
        assertEquals("Search Addredd to share coordinate", ShadowToast.getTextOfLatestToast());
        assertEquals("Please Enter Address to search", search(a, ""));
        Geocoding.answer();
        assertEquals("Please enter valid address", search(a, "Nowhere"));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
        // A null answer makes lookups throw IOException, which must show the connection message
        // and still hide the loading view.
        Geocoding.answer((Address[]) null);
        assertEquals("Internet Connection is unstable", search(a, "Nowhere"));
        assertEquals(View.GONE, a.findViewById(R.id.loading).getVisibility());
    }
}
