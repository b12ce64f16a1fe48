// Stand-in for the Google Mobile Ads SDK class NativeAd; no ad service here, so none is
// ever loaded. Written for this project.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
