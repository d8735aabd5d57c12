/*
 * Receives the FFmpeg completion for a conversion and hands the outcome to the main thread. On
 * success it scans the output and moves on; on failure it ends processing and shows a toast.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.util.Objects;

import bravilin.editor.VideoEditActivity;

public final class ExecuteFinishCallback implements ExecuteCallback {
    public final VideoEditActivity activity;

    public ExecuteFinishCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        // Posting through the main looper runs the UI work on the main thread, whatever thread
        // calls apply.
        Objects.requireNonNull(activity);
        // Return code 0 means the command succeeded
        new Handler(Looper.getMainLooper()).post(returnCode == 0 ? new ScanAndFinishRunnable(activity) : new ConvertFailureRunnable(activity));
    }
}
