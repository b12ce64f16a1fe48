/*
 * Robolectric tests of DataProvider: versioned ad IDs stored in the Ads table and in preferences,
 * the tap counter that offers interstitials through Main_Activity, and the native-ad template.
 * newProvider builds a separate instance through the private constructor, while storedAds and
 * storedVersion read back what it wrote. Some tests change static fields or cached fields of the
 * process-wide instance directly. The cached fields are restored in finally blocks so that later
 * tests see no ad.
 */
package com.welnovel.measure.fieldsareameasure.AdsProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import com.welnovel.measure.fieldsareameasure.AdsProvider.Database.DataBaseAdapter;
import com.welnovel.measure.fieldsareameasure.Main_Activity;
import com.welnovel.measure.fieldsareameasure.R;
import com.welnovel.measure.fieldsareameasure.Screens;
import com.welnovel.measure.fieldsareameasure.extension.GeneralExtensionKt;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** A provider as the app builds it on its first screen; the app's own one is process-wide. */
    private DataProvider newProvider() throws Exception {
        // Reflection reaches the private Context constructor, so each test builds a fresh provider
        // instead of reusing the shared one.
        Constructor<DataProvider> constructor = DataProvider.class.getDeclaredConstructor(Context.class);
        constructor.setAccessible(true);
        DataProvider provider = constructor.newInstance(app);
        Screens.idle();
        return provider;
    }

    private Map<String, String> storedAds() {
        DataBaseAdapter adapter = new DataBaseAdapter(app).open();
        // Maps each stored name to its ad_id; if a name appeared twice, the later row would win.
        Map<String, String> rows = new HashMap<>();
        try (Cursor cursor = adapter.db.rawQuery("select name, ad_id from Ads", null)) {
            while (cursor.moveToNext()) rows.put(cursor.getString(0), cursor.getString(1));
        }
        adapter.close();
        return rows;
    }

    private String storedVersion() {
        // Reads the version under "AdsVersion" in the "AdsColection" file, spelled as the code
        // spells it; the result is null when nothing has been stored.
        return app.getSharedPreferences("AdsColection", Context.MODE_PRIVATE).getString("AdsVersion", null);
    }

    @Test
    public void newRemoteVersionIsStoredInTheDatabaseAndSortedIntoTheLists() throws Exception {
        // This precondition makes the version fetched at construction ("2") new compared with the
        // bundled one, so the remote units must be stored.
        assertFalse(app.getString(R.string.availableAdVersion).equals("2"));
        DataProvider provider = newProvider();

        assertEquals("2", storedVersion());
        assertEquals("remote-interstitial-unit", storedAds().get("inter_admob"));
        assertEquals("remote-native-unit", storedAds().get("native_admob"));
        assertEquals("remote-interstitial-unit", provider.interstitialIds.get(0));
        assertEquals("remote-native-unit", provider.nativeIds.get(0));

        // The input is a JSON array of one-key objects, ad name to unit ID. Each pair overwrites
        // the row with that name.
        provider.getAdsFromRemoteConfig("[{\"inter_admob\": \"unit-a\"}, {\"native_admob\": \"unit-b\"}]");
        assertEquals("unit-a", storedAds().get("inter_admob"));
        assertEquals("unit-b", storedAds().get("native_admob"));
    }

    @Test
    public void knownVersionReadsTheDatabaseSeededFromTheBundledAds() throws Exception {
        // Storing "2" beforehand makes the fetched version a known one, so the provider reads the
        // rows seeded from the bundled ads.
        app.getSharedPreferences("AdsColection", Context.MODE_PRIVATE).edit().putString("AdsVersion", "2").commit();
        DataProvider provider = newProvider();

        assertEquals("bundled-interstitial-unit", storedAds().get("inter_admob"));
        assertEquals("bundled-native-unit", provider.get_Ads().get("native_admob"));
        assertEquals("bundled-interstitial-unit", provider.interstitialIds.get(0));
    }

    @Test
    public void emptyRemoteAdsWriteNothingAndKeepTheVersion() throws Exception {
        app.getSharedPreferences("AdsColection", Context.MODE_PRIVATE).edit().putString("AdsVersion", "2").commit();
        DataProvider provider = newProvider();
        // Version "3" counts as new, but the input cannot be parsed. The assertions show that
        // neither the stored version nor any ad entry is written.
        provider.adVersion = "3";
        provider.getAdsFromRemoteConfig("not json");
        assertEquals("2", storedVersion());
        assertEquals(0, provider.get_Ads().size());
    }

    @Test
    public void everySecondTapOffersAnInterstitialAndWithoutOneTheTapGoesOn() throws Exception {
        // This first call sets a baseline. After it, show_ad alternates on every call: tap 0 gives
        // !first, tap 1 first, tap 2 !first, tap 3 first.
        DataProvider.trackClickEvents();
        boolean first = DataProvider.show_ad;
        for (int tap = 0; tap < 4; tap++) {
            DataProvider.trackClickEvents();
            assertEquals(tap % 2 == 0 ? !first : first, DataProvider.show_ad);
        }
        // The ad service stand-in never loads one: every tap gets null and no overlay shows.
        DataProvider provider = newProvider();
        // No interstitial is ever loaded here, so both requests return null.
        for (int tap = 0; tap < 2; tap++) assertNull(provider.getInterstitial());
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        View root = main.findViewById(R.id.drawer_layout);
        // With no ad to show, showAd returns false and the loading overlay stays GONE.
        assertFalse(main.showAd(R.id.area, id -> { }, root));
        assertFalse(main.showAd(R.id.area, id -> { }, root));
        assertEquals(View.GONE, main.findViewById(R.id.loading_adlayout).getVisibility());
    }

    @Test
    public void anInterstitialThatFailsToShowStillRunsTheTap() throws Exception {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // This ad records the callback it is given and reports a failure as soon as it is shown,
        // as an expired ad would.
        AdManagerInterstitialAd expired = new AdManagerInterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity activity) {
                callback[0].onAdFailedToShowFullScreenContent(new AdError(1, "The ad has expired", "test"));
            }
        };
        // The ad is put straight into the shared instance's private cache, so no loading is
        // needed.
        Field cached = DataProvider.class.getDeclaredField("mAdManagerInterstitialAd");
        cached.setAccessible(true);
        cached.set(DataProvider.getInstance(), expired);
        // The counter is set so that this tap is one on which showAd offers the cached ad;
        // assertTrue below confirms that.
        DataProvider.clickCount = 1;
        int[] ran = {0};
        try {
            assertTrue(main.showAd(R.id.area, id -> ran[0] = id, main.findViewById(R.id.drawer_layout)));
            // Advancing the main looper by 1.5 s lets the delayed tap action run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(R.id.area, ran[0]);
            // After the failure to show, the cached ad has been dropped.
            assertNull(cached.get(DataProvider.getInstance()));
        } finally {
            cached.set(DataProvider.getInstance(), null);
        }
    }

    @Test
    public void nativeAdFillsTheTemplateOrTheTemplateIsHidden() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        TemplateView template = main.findViewById(R.id.my_template);
        assertEquals(View.GONE, template.getVisibility());
        // orElseThrow fails the test unless an analytics log line mentions main_activity, the open
        // event of this screen.
        ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.contains("main_activity")).findFirst().orElseThrow();

        NativeAd ad = new NativeAd() {
        };
        // A non-null ad on the shared instance is enough for populateNativeAd to show the
        // template.
        DataProvider.getInstance().nativeAd = ad;
        try {
            GeneralExtensionKt.populateNativeAd(template);
            assertEquals(View.VISIBLE, template.getVisibility());
            assertSame(ad, template.getNativeAd());
        } finally {
            DataProvider.getInstance().nativeAd = null;
        }
    }
}
