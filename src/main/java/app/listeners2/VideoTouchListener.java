package app.listeners2;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import bravilin.editor.VideoViewerActivity;

/**
 * Toggles video playback on touch and auto-hides the controls after playback resumes.
 */
public final class VideoTouchListener implements View.OnTouchListener {
    public final VideoViewerActivity activity;

    public VideoTouchListener(VideoViewerActivity videoViewerActivity) {
        this.activity = videoViewerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        VideoViewerActivity videoViewerActivity = this.activity;
        // Pausing keeps the status overlay visible; resuming hides it after 2000 ms.
        if (videoViewerActivity.videoView.isPlaying()) {
            videoViewerActivity.videoView.pause();
            videoViewerActivity.playingStatusLayout.setVisibility(0);
            videoViewerActivity.playPauseButton.setImageResource(R.drawable.ic_play_new);
        } else {
            videoViewerActivity.playPauseButton.setImageResource(R.drawable.ic_pause_new_eonardo_haji);
            videoViewerActivity.videoView.start();
            // The delayed hide is never cancelled, so a quick pause can be hidden by an earlier
            // post.
            new Handler(Looper.getMainLooper()).postDelayed(new HideControlsRunnable(videoViewerActivity), 2000);
        }
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
