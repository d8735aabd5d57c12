package app.listeners2;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;

import bravilin.editor.VideoViewerActivity;
import bravilin.editor.ViewerAdDismissCallback;

/**
 * Shows the interstitial ad before leaving the viewer if one is loaded, otherwise goes straight
 * back.
 */
public final class InterstitialBackListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public InterstitialBackListener(VideoViewerActivity videoViewerActivity) {
        this.activity = videoViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoViewerActivity videoViewerActivity = this.activity;
        InterstitialAd interstitialAd = videoViewerActivity.interstitialAd;
        if (interstitialAd != null) {
            // The content callback is set before show so that dismissal of the ad is handled.
            interstitialAd.setFullScreenContentCallback(new ViewerAdDismissCallback(videoViewerActivity));
            // The counter is raised only when an ad is actually shown.
            VidMakerApp.adCounter++;
            videoViewerActivity.interstitialAd.show(videoViewerActivity);
            return;
        }
        videoViewerActivity.onBackPressed();
    }
}
