package app.listeners2;

import com.google.android.exoplayer2.SimpleExoPlayer;

import bravilin.editor.VideoEditActivity$5$1;

/**
 * Pauses the edit screen's player without releasing it.
 */
public final class PausePlayerRunnable implements Runnable {
    public final VideoEditActivity$5$1 owner;

    public PausePlayerRunnable(VideoEditActivity$5$1 videoEditActivity$5$1) {
        this.owner = videoEditActivity$5$1;
    }

    @Override
    public final void run() {
        ((SimpleExoPlayer) this.owner.this$1.this$0.player).setPlayWhenReady(false);
    }
}
