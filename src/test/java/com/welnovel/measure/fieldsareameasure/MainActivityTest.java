/*
 * Tests the home screen: its six cards and the screens they open, back handling with the drawer,
 * the drawer items, and the rate dialog. The dialog's launch counter is kept in default
 * SharedPreferences under "launch_count". select() runs a drawer item and returns what it started.
 * press() clicks a button on the latest dialog. onlyBrowser() makes market: links unresolvable
 * while a browser takes http(s), so the screen's fallback web addresses can be checked.
 */
package com.welnovel.measure.fieldsareameasure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welnovel.measure.fieldsareameasure.Area.Calculate_Area;
import com.welnovel.measure.fieldsareameasure.Area.Calculate_Distance;
import com.welnovel.measure.fieldsareameasure.route.Set_Route;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-3: the home screen, its drawer menu and the rate prompt, started as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Main_Activity reads and writes launch_count here, and each start() bumps it.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static Main_Activity start() {
        return Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    /**
     * Returns null when the item starts nothing, as for rate us, which shows a dialog instead.
     */
    private static Intent select(Main_Activity a, int item) {
        a.binding.navView.getMenu().performIdentifierAction(item, 0);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Idles after the click so work the button posts runs before the caller asserts.
     */
    private static AlertDialog press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        Screens.idle();
        return dialog;
    }

    /** market: has no app; a browser takes http(s). */
    private static void onlyBrowser() {
        ComponentName web = new ComponentName("web", "web.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(web);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(web, filter);
        // With checking on, starting an intent no activity resolves fails, so market: links fail
        // and the screen must fall back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void cardsShowTheirTextAndIconAndOpenTheirScreens() {
        Main_Activity a = start();
        // Parallel arrays: tile i must show name i and description i and open screen i.
        int[] tiles = {R.id.area, R.id.distance, R.id.converter, R.id.location, R.id.find_address, R.id.find_route};
        String[] names = {"Area", "Distance", "Unit Converter", "My Location", "Find Address", "Find Route"};
        String[] des = {"Measure a field", "Measure a path", "Convert units", "Where am I", "Search a place", "Plan a route"};
        Class<?>[] screens = {Calculate_Area.class, Calculate_Distance.class, Main_Activity_Converter.class,
                Find_Location.class, Find_Address.class, Set_Route.class};
        for (int i = 0; i < tiles.length; i++) {
            View tile = a.findViewById(tiles[i]);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.option_name)).getText().toString());
            assertEquals(des[i], ((TextView) tile.findViewById(R.id.option_des)).getText().toString());
            assertNotNull(((ImageView) tile.findViewById(R.id.option_image)).getDrawable());
            tile.performClick();
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertNotNull(((ImageView) a.binding.navView.getHeaderView(0).findViewById(R.id.drawer_image)).getDrawable());
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceThenExits() {
        Main_Activity a = start();
        DrawerLayout drawer = a.binding.drawerLayout;
        // Opened without animation, but closing still animates, hence the idle and computeScroll
        // below.
        drawer.openDrawer(GravityCompat.START, false);
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the slide (no frames are drawn here)
        Screens.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer, with no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        // The second back only warns; the third finishes.
        assertEquals(a.getString(R.string.confirm_exit_message), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        Main_Activity a = start();
        Intent privacy = select(a, R.id.nav_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example", privacy.getDataString());

        Intent chooser = select(a, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(a.getString(R.string.rate_us_text), send.getStringExtra(Intent.EXTRA_TEXT));

        // Without onlyBrowser the market: link is started; with it, the web store address.
        assertEquals("market://search?q=pub:Example+Studio", select(a, R.id.nav_moreApps).getDataString());
        onlyBrowser();
        assertEquals("http://play.google.com/store/apps/developer?id=Example+Studio", select(a, R.id.nav_moreApps).getDataString());
    }

    @Test
    public void rateUsShowsTheRateDialogAndItsButtonsWork() {
        Main_Activity a = start();
        // Rate us starts nothing and shows the dialog.
        assertNull(select(a, R.id.nav_rateus));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(a.getString(R.string.rate_title), dialog.getTitle().toString());
        assertEquals(a.getString(R.string.rate_dialog_text), dialog.getMessage().toString());
        String store = "details?id=" + a.getPackageName();
        press(AlertDialog.BUTTON_POSITIVE);
        // Positive opens this package's store page, first as market:, then over https once market:
        // cannot resolve.
        assertEquals("market://" + store, shadowOf(a).getNextStartedActivity().getDataString());
        onlyBrowser();
        select(a, R.id.nav_rateus);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://play.google.com/store/apps/" + store, shadowOf(a).getNextStartedActivity().getDataString());

        select(a, R.id.nav_rateus);
        assertFalse(press(AlertDialog.BUTTON_NEGATIVE).isShowing());
        // Starting from empty prefs, start() left the count at 1, and Negative just closes the
        // dialog without changing it.
        assertEquals(1, prefs.getInt("launch_count", 0));

        select(a, R.id.nav_rateus);
        press(AlertDialog.BUTTON_NEUTRAL);
        // Neutral stores -1, which stops the prompt for good.
        assertEquals(-1, prefs.getInt("launch_count", 0));
    }

    @Test
    public void rateDialogOpensEveryFifteenLaunchesUntilNever() {
        // Each value is stored before a start; only 15 and 30 prompt, the count then goes up by
        // one, and -1 stays -1 with no prompt.
        int[] stored = {0, 1, 14, 15, 16, 30, -1};
        for (int count : stored) {
            prefs.edit().putInt("launch_count", count).commit();
            // A new dialog object marks that the prompt appeared on this start.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            start();
            boolean shown = ShadowAlertDialog.getLatestAlertDialog() != before;
            assertEquals("stored " + count, count == 15 || count == 30, shown);
            assertEquals(count == -1 ? -1 : count + 1, prefs.getInt("launch_count", 0));
        }
    }
}
