/*
 * Main-thread handler for a failed edit command. It ends processing and then shows a short failure
 * toast.
 */
package app.listeners2;

import bravilin.editor.VideoEditActivity;
import bravilin.util.UtilAzrBalbina;

public final class EditFailureRunnable implements Runnable {
    public final VideoEditActivity activity;

    public EditFailureRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.endProcessing();
        UtilAzrBalbina.showToastShort("Failed...", activity.activity);
    }
}
