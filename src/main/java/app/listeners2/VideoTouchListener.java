/*
 * Toggles playback on each touch. Pausing shows the status overlay and the play icon; resuming
 * shows the pause icon and hides the overlay after two seconds.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoViewerActivity;

public final class VideoTouchListener implements View.OnTouchListener {
    public final VideoViewerActivity activity;

    public VideoTouchListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.playingStatusLayout.setVisibility(View.VISIBLE);
            activity.playPauseButton.setImageResource(R.drawable.ic_play_new);
        } else {
            activity.playPauseButton.setImageResource(R.drawable.ic_pause_new_eonardo_haji);
            activity.videoView.start();
            // The overlay is hidden 2000 ms after resuming, even if playback was paused again in
            // the meantime.
            new Handler(Looper.getMainLooper()).postDelayed(new HideControlsRunnable(activity), 2000);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
