package app.listeners2;

import android.app.Dialog;
import android.media.MediaScannerConnection;

import java.io.File;

import bravilin.editor.VideoEditActivity;

/**
 * After a successful conversion, ends processing, registers the output with the media scanner,
 * then schedules follow-up work.
 */
public final class ScanAndFinishRunnable implements Runnable {
    public final VideoEditActivity activity;

    public ScanAndFinishRunnable(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void run() {
        VideoEditActivity videoEditActivity = this.activity;
        // Does nothing if the activity is finishing, so no dialog work is attempted on a dying
        // window.
        if (!videoEditActivity.isFinishing()) {
            Dialog dialog = videoEditActivity.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                videoEditActivity.progressDialog.dismiss();
            }
            videoEditActivity.endProcessing();
            // The scan makes the new file visible to other apps; the scan result is not awaited.
            MediaScannerConnection.scanFile(videoEditActivity.getApplicationContext(), new String[]{new File(videoEditActivity.outputPath).getAbsolutePath()}, new String[]{"video/mp4"}, null);
            // The follow-up runs 500 ms later instead of waiting for the scan callback.
            videoEditActivity.handler.postDelayed(videoEditActivity.postScanRunnable, 500);
        }
    }
}
