package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.SelectedPhotoActivity;

import android.util.Log;

/**
 * Shared handler that logs the thread and error details; it rethrows nothing.
 */
public final class ErrorLogHandler implements Thread.UncaughtExceptionHandler {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = SelectedPhotoActivity.selectedCount;
        Log.e("ErrorLogHandler", thread.getName() + ": " + th.getMessage(), th);
    }
}
