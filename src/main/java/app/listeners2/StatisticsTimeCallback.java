/*
 * Maps each FFmpeg statistics update to activity progress, posts a text refresh to the UI thread
 * and updates the progress bar.
 */
package app.listeners2;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.ProgressTextRunnable;

public final class StatisticsTimeCallback implements StatisticsCallback {
    public final VideoEditActivity activity;

    public StatisticsTimeCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(Statistics statistics) {
        // Updates are dropped while progressBar is null.
        if (activity.progressBar != null) {
            activity.progress = activity.progressFromTime(statistics.getTime());
            activity.runOnUiThread(new ProgressTextRunnable(activity));
            // Passing false makes the bar jump straight to the value instead of animating.
            activity.progressBar.setProgress(activity.progress, false);
        }
    }
}
