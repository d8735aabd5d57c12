package bravilin.editor;

import com.google.android.exoplayer2.Player;

import java.util.Timer;

/**
 * Once the preview is ready, stops it after the template's length.
 */
public final class VideoEditActivity$5 implements Player.Listener {
    public final VideoEditActivity this$0;

    public VideoEditActivity$5(VideoEditActivity videoEditActivity) {
        this.this$0 = videoEditActivity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            new Timer(true).schedule(new VideoEditActivity$5$1(this), this$0.templateDuration());
        }
    }
}
