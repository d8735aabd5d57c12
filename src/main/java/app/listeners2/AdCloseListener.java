package app.listeners2;

import ads.AListener;

import bravilin.editor.VideoEditActivity;

/**
 * Finishes the edit activity when the ad listener fires, ignoring the placement id and the code.
 */
public final class AdCloseListener implements AListener {
    public final VideoEditActivity activity;

    public AdCloseListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void AventListener(int id, int code) {
        // The callback can come from any thread, so the finish is moved to the UI thread.
        activity.runOnUiThread(() -> activity.finish());
    }
}
