package bravilin.editor;

/**
 * Shows the current progress as a percentage in the progress dialog.
 */
public final class VideoEditActivity$4 implements Runnable {
    public final VideoEditActivity this$0;

    public VideoEditActivity$4(VideoEditActivity videoEditActivity) {
        this.this$0 = videoEditActivity;
    }

    @Override
    public void run() {
        this$0.progressText.setText(this$0.progress + "%");
    }
}
