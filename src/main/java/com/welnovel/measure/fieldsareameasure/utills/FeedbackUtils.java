package com.welnovel.measure.fieldsareameasure.utills;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.welnovel.measure.fieldsareameasure.R;

/**
 * The rate dialog and the web links of the drawer menu.
 */
public class FeedbackUtils {
    private final Activity activity;

    public FeedbackUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * "Never" stores launch_count = -1, which stops Main_Activity's launch counter and its prompt.
     */
    public void rateUs() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_dialog_text)
                .setPositiveButton(R.string.rate_positive, (dialog, which) -> openStorePage())
                .setNegativeButton(R.string.rate_negative, (dialog, which) -> dialog.dismiss())
                .setNeutralButton(R.string.rate_us_never, (dialog, which) ->
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("launch_count", -1).apply())
                .show();
    }

    public void openWebPage(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The market: scheme throws ActivityNotFoundException when no store app handles it. The web
     * store page is the fallback.
     */
    private void openStorePage() {
        String packageName = activity.getPackageName();
        try {
            openWebPage("market://details?id=" + packageName);
        } catch (ActivityNotFoundException anfe) {
            openWebPage("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
