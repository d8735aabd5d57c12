package bravilin.editor;

/**
 * Shows the current progress as a percentage in the progress dialog.
 */
public final class ProgressTextRunnable implements Runnable {
    public final VideoEditActivity activity;

    public ProgressTextRunnable(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public void run() {
        // Sets a view's text, so it must run on the main thread; a progress of 42 shows "42%".
        activity.progressText.setText(activity.progress + "%");
    }
}
