package app.listeners2;

import android.app.Dialog;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.SavedVideoListener;

import welvanor.utils.UtilsQuinn;

/**
 * After a successful edit, closes the progress UI and hands the processed file to the file task.
 */
public final class FileTaskRunnable implements Runnable {
    public final VideoEditActivity activity;

    public FileTaskRunnable(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void run() {
        VideoEditActivity videoEditActivity = this.activity;
        // Nothing is done when the activity is finishing, so the file task never starts for a
        // closing screen.
        if (!videoEditActivity.isFinishing()) {
            Dialog dialog = videoEditActivity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                videoEditActivity.progressDialog.dismiss();
            }
            videoEditActivity.endProcessing();
            // The progress dialog is already closed and processing ended before the file step
            // begins.
            UtilsQuinn.FileTask(videoEditActivity, videoEditActivity.processedFile, true, new SavedVideoListener(videoEditActivity));
        }
    }
}
