package app.listeners2;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.ProgressTextRunnable;

/**
 * Turns FFmpeg time statistics into progress on the edit screen.
 */
public final class StatisticsProgressCallback implements StatisticsCallback {
    public final VideoEditActivity activity;

    public StatisticsProgressCallback(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void apply(Statistics statistics) {
        VideoEditActivity videoEditActivity = this.activity;
        // A null progress bar means the view is not ready, so the update is skipped.
        if (videoEditActivity.progressBar != null) {
            videoEditActivity.progress = videoEditActivity.progressFromTime(statistics.getTime());
            videoEditActivity.runOnUiThread(new ProgressTextRunnable(videoEditActivity));
            // The bar is updated here directly, outside the posted runnable, on the calling
            // thread.
            videoEditActivity.progressBar.setProgress(videoEditActivity.progress, false);
        }
    }
}
