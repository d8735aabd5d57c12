package app.listeners2;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.ProgressTextRunnable;

/**
 * Maps FFmpeg statistics time to progress and posts a UI update.
 */
public final class StatisticsTimeCallback implements StatisticsCallback {
    public final VideoEditActivity activity;

    public StatisticsTimeCallback(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void apply(Statistics statistics) {
        VideoEditActivity videoEditActivity = this.activity;
        // Skips updates until the progress bar exists.
        if (videoEditActivity.progressBar != null) {
            videoEditActivity.progress = videoEditActivity.progressFromTime(statistics.getTime());
            videoEditActivity.runOnUiThread(new ProgressTextRunnable(videoEditActivity));
            // The progress is set from this thread right after posting the runnable.
            videoEditActivity.progressBar.setProgress(videoEditActivity.progress, false);
        }
    }
}
