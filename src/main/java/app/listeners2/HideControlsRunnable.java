package app.listeners2;

import android.view.View;

import bravilin.editor.VideoViewerActivity;

/**
 * Hides the playback status overlay when it runs.
 */
public final class HideControlsRunnable implements Runnable {
    public final VideoViewerActivity activity;

    public HideControlsRunnable(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // GONE, so the overlay also gives up its layout space.
        this.activity.playingStatusLayout.setVisibility(View.GONE);
    }
}
