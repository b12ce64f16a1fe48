/*
 * Callback interface that reports an ad being closed, with an int code.
 */
package com.welnovel.measure.fieldsareameasure.AdsProvider;

public interface OnAdCloseListener {
    void onClosed(int code);
}
