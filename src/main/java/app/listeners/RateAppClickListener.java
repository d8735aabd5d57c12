/*
 * Handles the rate dialog's button. It stores the rated flag in the default shared preferences
 * first, so the flag is kept even when no app can open the store link.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * "Rate us" in the rate dialog: remembers the rating and opens the app's store page.
 */
public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public RateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // apply saves in the background and doesn't block the UI thread.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("app_user_rated_app", true).apply();
        try {
            // The market: scheme needs a store app. Without one, startActivity throws
            // ActivityNotFoundException, which is caught below, so the tap only saves the flag.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
