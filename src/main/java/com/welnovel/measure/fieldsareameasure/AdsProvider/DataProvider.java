/*
 * Supplies ad unit ids and preloaded interstitial and native ads to the app through a lazily
 * created singleton. On construction it fetches remote config when online, or otherwise reads ids
 * from the local database. Remote ids are parsed and stored only when the remote ads document
 * version differs from the one saved in preferences. on_complete splits the shared adMap into
 * interstitial and native id lists by key substring, shuffles them and starts the first loads.
 * Callers then poll getInterstitial and get_nativeAd, and the reload methods rotate through the id
 * lists but do nothing until on_complete has filled them.
 */
package com.welnovel.measure.fieldsareameasure.AdsProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.welnovel.measure.fieldsareameasure.AdsProvider.Database.DataBaseAdapter;
import com.welnovel.measure.fieldsareameasure.App_main;
import com.welnovel.measure.fieldsareameasure.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DataProvider {
    /**
     * Written by trackClickEvents; true after every second counted call, and getInterstitial hands
     * out the loaded ad only while it is true.
     */
    public static boolean show_ad;
    /**
     * Set once on_complete has filled the id lists; both reload methods return early until then.
     */
    public boolean onCompleteCalled = false;
    /**
     * True once adMap holds at least one entry; on_complete does nothing without it.
     */
    public boolean read_data_remainig = false;
    /**
     * Static, so the count is shared by all callers of trackClickEvents.
     */
    static int clickCount;
    NativeAd nativeAd;
    int nativeAdIndex;
    String adVersion;
    /**
     * Ad unit id strings filled by on_complete, which appends without clearing; interstitialIndex
     * points into this list.
     */
    ArrayList interstitialIds = new ArrayList();
    ArrayList nativeIds = new ArrayList();
    int unusedCount = 0;
    int interstitialIndex = 0;
    Context context;
    /**
     * Maps entry name to ad unit id; replaced as a whole by fetchAds or getAdsFromRemoteConfig.
     */
    Map adMap = new HashMap();
    /**
     * Cache for get_country; null or "" means it is not resolved yet.
     */
    String country = null;
    FirebaseAnalytics firebaseAnalytics;
    private AdManagerInterstitialAd mAdManagerInterstitialAd;
    private String TAG = "Area App";

    /**
     * When online, shouldUpdateAds runs and its callback falls back to fetchAds if the fetch
     * fails. When offline, ids come from the database, but on_complete also needs the network, so
     * no ads load.
     */
    private DataProvider(Context context) {
        this.context = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        if (isNetworkOnline(this.context)) {
            shouldUpdateAds();
        } else {
            fetchAds();
        }
    }

    /**
     * The holder class is initialised on the first call, which builds the instance with
     * App_main.context, so that context must be set before then.
     */
    public static DataProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Checks the mobile network, then Wi-Fi. Any exception, for example a null
     * ConnectivityManager, counts as offline.
     */
    public static boolean isNetworkOnline(Context context) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                    status = true;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


        return status;

    }

    /**
     * Example: clickCount 0 becomes 1, which is below 2, so show_ad is false; the next call makes
     * it 2, so show_ad is true and the count resets to 0.
     */
    public static void trackClickEvents() {
        if (++clickCount >= 2) {
            show_ad = true;
            clickCount = 0;
        } else {
            show_ad = false;
        }
    }

    /**
     * DataBaseAdapter.get_Ads seeds the table from the bundled asset when it is empty; an empty
     * result leaves the flags false and nothing loaded.
     */
    public void fetchAds() {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this.context);
        dataBaseAdapter.open();
        adMap = dataBaseAdapter.get_Ads();
        if (adMap.size() > 0) {
            read_data_remainig = true;
            on_complete();
        }
        dataBaseAdapter.close();
    }

    /**
     * Invalid or empty remote JSON gives an empty adMap, so nothing is written and the version is
     * not saved, and the next fetch with a different version tries again.
     */
    public void getAdsFromRemoteConfig(String remoteAds) {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this.context);
        dataBaseAdapter.open();
        adMap = dataBaseAdapter.process_json(remoteAds);
        if (adMap.size() > 0) {
            read_data_remainig = true;
            writeAdsToDb();
            on_complete();
        }
        dataBaseAdapter.close();
    }

    public String getCurrentAdVersion() {
        SharedPreferences prefs = context.getSharedPreferences("AdsColection", Context.MODE_PRIVATE);
        // Falls back to the version string resource when no version has been saved yet.
        return prefs.getString("AdsVersion", context.getString(R.string.availableAdVersion));
    }

    /**
     * With no ad loaded and ids present, this starts a reload and returns null without counting
     * the call. Otherwise the call is counted, and the held ad, which may still be null, is
     * returned only on every second call.
     */
    public AdManagerInterstitialAd getInterstitial() {
        if (mAdManagerInterstitialAd == null && interstitialIds != null && interstitialIds.size() > 0) {
            reloadInterstitial();
            return null;
        } else {
            trackClickEvents();
            if (show_ad) {
                return mAdManagerInterstitialAd;
            } else {
                return null;
            }
        }
    }

    public String getSharedPrefvalue() {
        SharedPreferences prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        // "empty" marks that no country has been saved yet.
        String restoredText = prefs.getString("country", "empty");
        return restoredText;
    }

    public Map<String, Object> get_Ads() {
        return adMap;
    }

    /**
     * Resolves in order from the field, then preferences, then the telephony network country code,
     * which is saved and logged only the first time. An empty code is saved as "", so later calls
     * get "" back from preferences without querying telephony.
     */
    public String get_country() {
        if (country == null || country.equalsIgnoreCase("")) {
            country = getSharedPrefvalue();
            if (country.equalsIgnoreCase("empty")) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                country = tm.getNetworkCountryIso();
                putSharedPrefvalue(country);
                getInstance().log_event("country", country);
            }

        }
        return country;
    }

    public NativeAd get_nativeAd() {
        return nativeAd;
    }

    /**
     * Loads the id at interstitialIndex asynchronously; after a failure the reference stays null,
     * so the next getInterstitial calls reloadInterstitial, which moves to the next id.
     */
    public void loadInterstitial() {
        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(context, interstitialIds.get(interstitialIndex).toString(), adManagerAdRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                // The mAdManagerInterstitialAd reference will be null until
                // an ad is loaded.
                mAdManagerInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mAdManagerInterstitialAd = null;
            }
        });
    }


    /**
     * Uses the id at nativeAdIndex; only a successful load is handled, so after a failure nativeAd
     * keeps its earlier value.
     */
    public void loadNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(context, nativeIds.get(nativeAdIndex).toString())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                    }
                });
        AdLoader adLoader = builder.build();

        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    public void log_event(String name, String value) {
        Bundle params = new Bundle();
        params.putString(name, value);
        // The event name doubles as the key of its single parameter.
        firebaseAnalytics.logEvent(name, params);


    }

    /**
     * Needs both loaded data and a network connection; otherwise it returns without setting
     * onCompleteCalled, and reloads stay disabled.
     */
    public void on_complete() {

        if (read_data_remainig && isNetworkOnline(context)) {
            onCompleteCalled = true;
            String id;
            Set keys = adMap.keySet();
            for (Iterator i = keys.iterator(); i.hasNext(); ) {
                String key = (String) i.next();
                id = adMap.get(key).toString();
                // Keys containing "inter_admob" go to the interstitial list and keys containing
                // "native_admob" go to the native list; any other key is ignored.
                if (key.contains("inter_admob")) {
                    interstitialIds.add(id);
                } else if (key.contains("native_admob")) {
                    nativeIds.add(id);
                }
            }
            // Shuffling randomises which id the first load uses, because both indexes start at 0.
            Collections.shuffle(interstitialIds);
            if (interstitialIds != null && interstitialIds.size() > 0) {
                loadInterstitial();
            }
            Collections.shuffle(nativeIds);
            if (nativeIds != null && nativeIds.size() > 0) {
                loadNativeAd();
            }
        }

    }

    public void putSharedPrefvalue(String country) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("country", country);
        // apply writes in the background, so the preference value is readable at once but may not
        // yet be on disk.
        editor.apply();


    }

    /**
     * While true, both reload methods do nothing.
     */
    boolean reloadBlocked = false;

    public void reloadInterstitial() {
        if (!onCompleteCalled) {
            return;
        }
        if (reloadBlocked) {
            return;
        }
        // Advances cyclically even when an ad is already held; for example, with 3 ids index 2
        // becomes 0 and index 0 becomes 1.
        interstitialIndex = interstitialIndex < interstitialIds.size() - 1 ? ++interstitialIndex : 0;
        if (mAdManagerInterstitialAd != null) {
            return;
        }
        loadInterstitial();
    }


    /**
     * Clears the current ad first, so get_nativeAd returns null until the next ad from the
     * advanced index arrives.
     */
    public void reload_native() {
        if (!onCompleteCalled) {
            return;
        }
        if (reloadBlocked) {
            return;
        }
        nativeAd = null;
        nativeAdIndex = nativeAdIndex < nativeIds.size() - 1 ? ++nativeAdIndex : 0;
        loadNativeAd();
    }

    /**
     * Dereferences the held ad, so call it only after getInterstitial has returned a non-null ad.
     */
    public void setCallbackForInterstitial(Function0<Unit> onAdDismissed) {
        mAdManagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.");
            }


            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                // Cleared before reloadInterstitial because that method skips loading while an ad
                // is still held.
                mAdManagerInterstitialAd = null;
                onAdDismissed.invoke();
                reloadInterstitial();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                // No reload here; the next getInterstitial call sees the null reference and starts
                // one.
                mAdManagerInterstitialAd = null;
                onAdDismissed.invoke();
            }



            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad showed fullscreen content.");
            }
        });
    }

    public void setCurrentAdVersion() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AdsColection", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("AdsVersion", adVersion);
        // commit writes synchronously; this stores the adVersion read from the last successful
        // remote fetch.
        editor.commit();
    }

    public void setInterstitialNull() {
        mAdManagerInterstitialAd = null;
    }

    /**
     * The minimum fetch interval of 3600 seconds means repeated calls within an hour are served
     * from cached values, and the XML defaults apply before any fetch succeeds.
     */
    public void shouldUpdateAds() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        //Allow network calls to update remote config.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build());
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_default);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                    adVersion = remoteConfig.getString("ads_doc_version");
                    // A matching version means the database already holds this document's ids, so
                    // they are read locally instead.
                    if (!adVersion.equals(getCurrentAdVersion())) {
                        String remoteAds = remoteConfig.getString("ads");
                        getAdsFromRemoteConfig(remoteAds);
                    } else {
                        fetchAds();
                    }
                } else
                    fetchAds();
            }
        });

    }


    public void writeAdsToDb() {
        DataBaseAdapter dataBaseAdapter = new DataBaseAdapter(this.context);
        dataBaseAdapter.open();
        dataBaseAdapter.insert_Ads(adMap);
        dataBaseAdapter.close();
        // The version is saved only after the ids are inserted, so a saved version implies the ids
        // for it were stored.
        setCurrentAdVersion();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first accessed, that is, on the
     * first getInstance call.
     */
    private static class SingletonHolder {
        public static final DataProvider INSTANCE = new DataProvider(App_main.context);
    }

}
