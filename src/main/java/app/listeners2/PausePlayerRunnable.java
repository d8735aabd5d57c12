package app.listeners2;

import com.google.android.exoplayer2.SimpleExoPlayer;

import bravilin.editor.PreviewStopTask;

/**
 * Pauses the edit screen's player without releasing it.
 */
public final class PausePlayerRunnable implements Runnable {
    public final PreviewStopTask owner;

    public PausePlayerRunnable(PreviewStopTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        ((SimpleExoPlayer) this.owner.listener.activity.player).setPlayWhenReady(false);
    }
}
