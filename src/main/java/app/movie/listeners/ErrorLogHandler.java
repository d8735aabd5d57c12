package app.movie.listeners;

import android.util.Log;

/**
 * Shared handler that logs the thread and error details; it rethrows nothing.
 */
public final class ErrorLogHandler implements Thread.UncaughtExceptionHandler {
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        Log.e("ErrorLogHandler", thread.getName() + ": " + error.getMessage(), error);
    }
}
