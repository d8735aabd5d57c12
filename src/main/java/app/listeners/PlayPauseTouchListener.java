/*
 * Touch handler on the video that toggles playback: pausing shows the status layout and the play
 * icon, and resuming shows the pause icon and starts playback.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import bravilin.editor.VideoViewerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class PlayPauseTouchListener implements View.OnTouchListener {
    public final VideoViewerActivity activity;

    public PlayPauseTouchListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playingStatusLayout.setVisibility(View.VISIBLE);
            activity.playPauseButton.setImageResource(R.drawable.ic_play_new);
        } else {
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_new_eonardo_haji);
            activity.videoView.start();
            // HideViewRunnable is posted on the main looper to run 2000 ms after playback
            // restarts.
            new Handler(Looper.getMainLooper()).postDelayed(new HideViewRunnable(activity), 2000L);
        }
        // Returning false leaves the touch unconsumed, so other listeners and the view still
        // receive it.
        return false;
    }
}
