package com.welnovel.measure.fieldsareameasure.extension;

import android.view.View;

import com.welnovel.measure.fieldsareameasure.AdsProvider.DataProvider;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

public final class GeneralExtensionKt {
    private GeneralExtensionKt() {
    }

    /**
     * Puts the loaded native ad into the screen's TemplateView, or hides the view while none is
     * loaded.
     */
    public static void populateNativeAd(View view) {
        NativeAd nativeAd = DataProvider.getInstance().get_nativeAd();
        if (nativeAd == null) {
            view.setVisibility(View.GONE);
            return;
        }
        ((TemplateView) view).setNativeAd(nativeAd);
        view.setVisibility(View.VISIBLE);
    }
}
