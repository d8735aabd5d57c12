package SelneTro.photoeditor.videomaker.activities;

import app.movie.listeners.SaveProgressRunnable;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * ffmpeg's progress while saving: the written time against the video's length, shown on the UI
 * thread.
 */
public class MovieActivity$5 implements StatisticsCallback {
    public final MovieActivity this$0;
    public final int total;

    public MovieActivity$5(MovieActivity activity, int total) {
        this.this$0 = activity;
        this.total = total;
    }

    @Override
    public void apply(Statistics statistics) {
        this$0.runOnUiThread(new SaveProgressRunnable(this, statistics.getTime(), total));
    }
}
