package bravilin.editor;

import java.util.TimerTask;

import app.listeners2.PausePlayerRunnable;

/**
 * Pauses the preview on the main thread when the template's length has played.
 */
public final class PreviewStopTask extends TimerTask {
    public final PreviewReadyListener listener;

    public PreviewStopTask(PreviewReadyListener previewReadyListener) {
        this.listener = previewReadyListener;
    }

    @Override
    public void run() {
        // Timer tasks run off the main thread, so the pause is posted to the UI thread the player
        // belongs to.
        listener.activity.runOnUiThread(new PausePlayerRunnable(this));
    }
}
