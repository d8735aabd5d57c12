package app.listeners;

import android.media.MediaPlayer;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityLocal;

public final class ResumeOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ActivityLocal activity;

    public ResumeOnCompletionListener(ActivityLocal activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoView.start();
    }
}
