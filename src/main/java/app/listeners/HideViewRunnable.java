/*
 * Task that hides the video viewer's playing-status layout; GONE also frees the space it took in
 * the layout.
 */
package app.listeners;

import android.view.View;

import bravilin.editor.VideoViewerActivity;

public final class HideViewRunnable implements Runnable {
    public final VideoViewerActivity activity;
    @Override
    public final void run() {
        activity.playingStatusLayout.setVisibility(View.GONE);
    }

    public HideViewRunnable(VideoViewerActivity activity) {
        this.activity = activity;
    }
}
