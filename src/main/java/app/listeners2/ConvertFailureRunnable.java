package app.listeners2;

import bravilin.editor.VideoEditActivity;
import bravilin.util.UtilAzrBalbina;

/**
 * Ends processing and shows a failure toast when conversion fails.
 */
public final class ConvertFailureRunnable implements Runnable {
    public final VideoEditActivity activity;

    public ConvertFailureRunnable(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void run() {
        VideoEditActivity videoEditActivity = this.activity;
        // Ends processing first so the busy UI is cleared before the message shows.
        videoEditActivity.endProcessing();
        UtilAzrBalbina.showToastShort("Failed...", videoEditActivity.activity);
    }
}
