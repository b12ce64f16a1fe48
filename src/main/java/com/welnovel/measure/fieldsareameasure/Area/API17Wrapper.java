/*
 * Exposes Display.getRealMetrics, which fills the given DisplayMetrics with the full display size,
 * from a class marked for API 17 (Jelly Bean MR1) targets.
 */
package com.welnovel.measure.fieldsareameasure.Area;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public abstract class API17Wrapper {
    public static void getRealMetrics(Display display,
                                      DisplayMetrics metrics) {
        display.getRealMetrics(metrics);
    }
}
