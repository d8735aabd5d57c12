/*
 * Splash dialog button that dismisses the dialog and then finishes the splash activity, closing
 * that screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.SplashAppActivity;

/**
 * Keeps the splash activity so the click can finish it.
 */
public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashAppActivity activity;

    public SplashExitListener(SplashAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
