package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.SelectedPhotoActivity;

/**
 * Shared handler that reads the thread and error details but records or rethrows nothing.
 */
public final class ErrorLogHandler implements Thread.UncaughtExceptionHandler {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = SelectedPhotoActivity.selectedCount;
        thread.getName();
        th.getMessage();
    }
}
