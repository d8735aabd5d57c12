package bravilin.editor;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Leaves the viewer once the interstitial shown on Back is closed.
 */
public final class VideoViewerActivity$2 extends FullScreenContentCallback {
    public final VideoViewerActivity this$0;

    public VideoViewerActivity$2(VideoViewerActivity videoViewerActivity) {
        this.this$0 = videoViewerActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this$0.finish();
    }
}
