package app.listeners2;

import bravilin.editor.VideoViewerActivity;

/**
 * Hides the playback status overlay when it runs.
 */
public final class HideControlsRunnable implements Runnable {
    public final VideoViewerActivity activity;

    public HideControlsRunnable(VideoViewerActivity videoViewerActivity) {
        this.activity = videoViewerActivity;
    }

    @Override
    public final void run() {
        // 8 is View.GONE, so the overlay also gives up its layout space.
        this.activity.playingStatusLayout.setVisibility(8);
    }
}
