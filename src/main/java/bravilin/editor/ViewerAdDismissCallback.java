package bravilin.editor;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Leaves the viewer once the interstitial shown on Back is closed.
 */
public final class ViewerAdDismissCallback extends FullScreenContentCallback {
    public final VideoViewerActivity activity;

    public ViewerAdDismissCallback(VideoViewerActivity videoViewerActivity) {
        this.activity = videoViewerActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Finishing waits until the ad closes, so the viewer stays underneath while the ad is up.
        activity.finish();
    }
}
