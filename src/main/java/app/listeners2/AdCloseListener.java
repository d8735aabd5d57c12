package app.listeners2;

import ads.AListener;

import bravilin.editor.VideoEditActivity;

/**
 * Finishes the edit activity when the ad listener fires, ignoring both event codes.
 */
public final class AdCloseListener implements AListener {
    public final VideoEditActivity activity;

    public AdCloseListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void AventListener(int i, int i2) {
        VideoEditActivity videoEditActivity = this.activity;
        // The callback can come from any thread, so the finish is moved to the UI thread.
        videoEditActivity.runOnUiThread(() -> videoEditActivity.finish());
    }
}
