/*
 * Shows a full-screen interstitial ad before a screen runs a clicked action, but only when the
 * data provider holds a loaded ad and its show_ad flag is set. showAd reveals and slides in a
 * loading overlay inside the given view, then waits 1.5 seconds before show_ad hides the overlay
 * and displays the ad. The ad is kept in a field that both methods share. When the ad is dismissed
 * or fails to show, the listener gets back the original view id, and the provider is told to clear
 * its interstitial and load another.
 */
package com.welnovel.measure.fieldsareameasure;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.welnovel.measure.fieldsareameasure.AdsProvider.OnAdCloseListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class BaseActivity extends AppCompatActivity {


    private AdManagerInterstitialAd mInterstitialAd;

    public void do_nothing(View view) {
        //dummy method
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns true only when an ad has been scheduled. The caller must then leave its action to
     * listener.onClosed(viewId) instead of running it now. The view passed in must contain
     * loading_adlayout.
     */
    public boolean showAd(int viewId, OnAdCloseListener listener, View view) {
        boolean isShowing = false;
        mInterstitialAd = DataProvider.getInstance().getInterstitial();
        if (mInterstitialAd != null && DataProvider.show_ad) {
            isShowing = true;
            RelativeLayout loading_adlayout = view.findViewById(R.id.loading_adlayout);

            loading_adlayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.righttoleft);
            animation.setDuration(300);
            findViewById(R.id.loading_adlayout).startAnimation(animation);

            // The delayed runnable reads mInterstitialAd when it fires, not when it is posted. A
            // second showAd call within those 1500 ms therefore changes which ad show_ad displays.
            new Handler().postDelayed(() -> show_ad(view), 1500);

            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    listener.onClosed(viewId);
                    // The used ad is cleared before a reload is requested, so the provider is not
                    // asked to hand out the ad that was just shown.
                    DataProvider.getInstance().setInterstitialNull();
                    DataProvider.getInstance().reloadInterstitial();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    DataProvider.getInstance().log_event("interstitial", "impression");
                }

                // An ad that cannot be shown ends the same way as a dismissed one, so the action
                // still runs and the ad is not offered again.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    onAdDismissedFullScreenContent();
                }

            });
        }
        return isShowing;
    }

    /**
     * Runs on the main thread from the delayed runnable, after the callback has been attached in
     * showAd.
     */
    private void show_ad(View view) {
        RelativeLayout loading_adlayout = view.findViewById(R.id.loading_adlayout);
        loading_adlayout.setVisibility(View.GONE);
        mInterstitialAd.show(this);
    }
}
