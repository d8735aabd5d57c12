/*
 * Turns FFmpeg statistics into progress. The elapsed time is converted through progressFromTime,
 * stored on the activity, and then shown as text and on the bar.
 */
package app.listeners2;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.ProgressTextRunnable;

public final class StatisticsProgressCallback implements StatisticsCallback {
    public final VideoEditActivity activity;

    public StatisticsProgressCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void apply(Statistics statistics) {
        // Statistics that arrive before the bar exists are ignored.
        if (activity.progressBar != null) {
            activity.progress = activity.progressFromTime(statistics.getTime());
            activity.runOnUiThread(new ProgressTextRunnable(activity));
            // Passing false sets the new value on the bar without animating it.
            activity.progressBar.setProgress(activity.progress, false);
        }
    }
}
