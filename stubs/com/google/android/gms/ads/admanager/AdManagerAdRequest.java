// Stand-in for the Google Mobile Ads SDK class AdManagerAdRequest; no ad service here.
// Written for this project.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
