/*
 * Main-thread follow-up to a successful edit. It dismisses the progress dialog, ends processing,
 * and passes the processed file to UtilsQuinn.FileTask, whose result goes to a SavedVideoListener.
 */
package app.listeners2;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.SavedVideoListener;

import welvanor.utils.UtilsQuinn;

public final class FileTaskRunnable implements Runnable {
    public final VideoEditActivity activity;

    public FileTaskRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing runs once the activity is finishing, so no dialog or file work touches a closing
        // screen.
        if (!activity.isFinishing()) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.endProcessing();
            UtilsQuinn.FileTask(activity, activity.processedFile, true, new SavedVideoListener(activity));
        }
    }
}
