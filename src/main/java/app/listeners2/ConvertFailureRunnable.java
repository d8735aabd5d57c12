/*
 * Runs on the main thread when conversion fails. It ends processing first, then shows a short
 * failure toast.
 */
package app.listeners2;

import bravilin.editor.VideoEditActivity;
import bravilin.util.UtilAzrBalbina;

public final class ConvertFailureRunnable implements Runnable {
    public final VideoEditActivity activity;

    public ConvertFailureRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.endProcessing();
        UtilAzrBalbina.showToastShort("Failed...", activity.activity);
    }
}
