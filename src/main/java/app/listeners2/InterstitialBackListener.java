/*
 * On click, shows the loaded interstitial if there is one. Otherwise it falls back to the viewer's
 * back-press handling.
 */
package app.listeners2;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import bravilin.editor.VideoViewerActivity;
import bravilin.editor.ViewerAdDismissCallback;

public final class InterstitialBackListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public InterstitialBackListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When an ad exists, the method returns after show, so onBackPressed is not called here.
        if (activity.interstitialAd != null) {
            // The callback is attached before show so that it is in place for the ad's full-screen
            // events.
            activity.interstitialAd.setFullScreenContentCallback(new ViewerAdDismissCallback(activity));
            VidMakerApp.adCounter++;
            activity.interstitialAd.show(activity);
            return;
        }
        activity.onBackPressed();
    }
}
