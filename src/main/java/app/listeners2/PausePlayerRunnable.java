package app.listeners2;

import bravilin.editor.VideoEditActivity$5$1;

/**
 * Pauses the edit screen's player without releasing it.
 */
public final class PausePlayerRunnable implements Runnable {
    public final VideoEditActivity$5$1 owner;

    public PausePlayerRunnable(VideoEditActivity$5$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.this$1.this$0.player.setPlayWhenReady(false);
    }
}
