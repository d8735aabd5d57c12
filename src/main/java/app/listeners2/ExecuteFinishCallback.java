package app.listeners2;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.util.Objects;

import bravilin.editor.VideoEditActivity;

/**
 * Receives the completion of the conversion run, then scans and finishes on success or reports
 * failure.
 */
public final class ExecuteFinishCallback implements ExecuteCallback {
    public final VideoEditActivity activity;

    public ExecuteFinishCallback(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void apply(long j, int i) {
        VideoEditActivity videoEditActivity = this.activity;
        Objects.requireNonNull(videoEditActivity);
        // Return code 0 means the command succeeded
        new Handler(Looper.getMainLooper()).post(i == 0 ? new ScanAndFinishRunnable(videoEditActivity) : new ConvertFailureRunnable(videoEditActivity));
    }
}
