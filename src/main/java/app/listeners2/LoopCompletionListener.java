/*
 * Restarts the video view each time playback completes, so the video loops.
 */
package app.listeners2;

import android.media.MediaPlayer;

import bravilin.editor.VideoViewerActivity;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewerActivity activity;

    public LoopCompletionListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
