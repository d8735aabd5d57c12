/*
 * Receives the FFmpeg completion for an edit and posts the outcome to the main thread. Success
 * hands the file to FileTaskRunnable; failure goes to EditFailureRunnable.
 */
package app.listeners2;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.ExecuteCallback;

import java.util.Objects;

import bravilin.editor.VideoEditActivity;

public final class ProcessCompleteCallback implements ExecuteCallback {
    public final VideoEditActivity activity;

    public ProcessCompleteCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(long executionId, int returnCode) {
        // The Handler on the main looper moves the follow-up onto the UI thread.
        Objects.requireNonNull(activity);
        // Return code 0 means the command succeeded
        new Handler(Looper.getMainLooper()).post(returnCode == 0 ? new FileTaskRunnable(activity) : new EditFailureRunnable(activity));
    }
}
