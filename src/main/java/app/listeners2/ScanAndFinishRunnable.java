/*
 * Main-thread follow-up to a successful conversion. It dismisses the dialog, ends processing, asks
 * the media scanner to index outputPath, and schedules postScanRunnable on the activity's handler.
 */
package app.listeners2;

import android.media.MediaScannerConnection;

import java.io.File;

import bravilin.editor.VideoEditActivity;

public final class ScanAndFinishRunnable implements Runnable {
    public final VideoEditActivity activity;

    public ScanAndFinishRunnable(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            activity.endProcessing();
            // The file is registered as video/mp4 with a null callback, so no completion is
            // reported.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{new File(activity.outputPath).getAbsolutePath()}, new String[]{"video/mp4"}, null);
            // The 500 ms delay is a fixed wait; it does not wait for the scan to finish.
            activity.handler.postDelayed(activity.postScanRunnable, 500);
        }
    }
}
