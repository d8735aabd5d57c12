/*
 * Retry button for the splash screen. If UtilsQuinn reports a network, it dismisses the dialog and
 * fetches the splash data again. Otherwise nothing happens and the dialog stays open.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;

import welvanor.utils.UtilsQuinn;

public final class SplashRetryListener implements DialogInterface.OnClickListener {
    public final SplashAppActivity activity;

    public SplashRetryListener(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (UtilsQuinn.isNetworkAvailable(activity)) {
            dialog.dismiss();
            activity.fetchSplashData();
        }
    }
}
