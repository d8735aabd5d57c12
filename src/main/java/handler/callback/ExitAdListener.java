package handler.callback;

import ads.AListener;

import bravilin.maintopclasses.ActivityVideoPlayer;

/**
 * Back from the template preview: once the exit ad has been shown or skipped, the preview closes.
 */
public final class ExitAdListener implements AListener {
    public final ActivityVideoPlayer activity;

    public ExitAdListener(ActivityVideoPlayer activity) {
        this.activity = activity;
    }

    @Override
    public final void AventListener(int id, int code) {
        // Runs finish() on the UI thread and ignores id and code, so any outcome closes the
        // preview.
        activity.runOnUiThread(activity::finish);
    }
}
