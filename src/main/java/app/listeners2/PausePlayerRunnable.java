/*
 * Pauses the edit activity's player by clearing its play-when-ready flag.
 */
package app.listeners2;

import bravilin.editor.PreviewStopTask;

public final class PausePlayerRunnable implements Runnable {
    public final PreviewStopTask owner;

    public PausePlayerRunnable(PreviewStopTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.listener.activity.player.setPlayWhenReady(false);
    }
}
