/*
 * Completion handler that starts the viewer's video again each time it finishes, so playback loops
 * until something else stops it.
 */
package app.listeners;

import android.media.MediaPlayer;

import bravilin.editor.VideoViewerActivity;

public final class ResumeOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewerActivity activity;

    public ResumeOnCompletionListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
