/*
 * Each time playback reaches READY, schedules a PreviewStopTask after activity.templateDuration()
 * milliseconds.
 */
package bravilin.editor;

import com.google.android.exoplayer2.Player;

import java.util.Timer;

/**
 * Once the preview is ready, stops it after the template's length.
 */
public final class PreviewReadyListener implements Player.Listener {
    public final VideoEditActivity activity;

    public PreviewReadyListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            // This makes a daemon Timer, whose thread doesn't keep the process alive. Every READY
            // event, including one after a seek, schedules another stop. A negative delay makes
            // schedule throw IllegalArgumentException.
            new Timer(true).schedule(new PreviewStopTask(this), activity.templateDuration());
        }
    }
}
