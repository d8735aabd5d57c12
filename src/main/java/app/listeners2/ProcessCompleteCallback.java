package app.listeners2;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.util.Objects;

import bravilin.editor.VideoEditActivity;

/**
 * Receives the completion of an FFmpeg run and reacts to it on the main thread.
 */
public final class ProcessCompleteCallback implements ExecuteCallback {
    public final VideoEditActivity activity;

    public ProcessCompleteCallback(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void apply(long j, int i) {
        VideoEditActivity videoEditActivity = this.activity;
        // Fails at once here if the activity is missing, rather than later on the main thread.
        Objects.requireNonNull(videoEditActivity);
        // Return code 0 means the command succeeded
        new Handler(Looper.getMainLooper()).post(i == 0 ? new FileTaskRunnable(videoEditActivity) : new EditFailureRunnable(videoEditActivity));
    }
}
