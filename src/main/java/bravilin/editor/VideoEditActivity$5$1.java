package bravilin.editor;

import java.util.TimerTask;

import app.listeners2.PausePlayerRunnable;

/**
 * Pauses the preview on the main thread when the template's length has played.
 */
public final class VideoEditActivity$5$1 extends TimerTask {
    public final VideoEditActivity$5 this$1;

    public VideoEditActivity$5$1(VideoEditActivity$5 videoEditActivity$5) {
        this.this$1 = videoEditActivity$5;
    }

    @Override
    public void run() {
        this$1.this$0.runOnUiThread(new PausePlayerRunnable(this));
    }
}
