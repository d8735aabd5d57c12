package SelneTro.photoeditor.videomaker.activities;

import app.movie.listeners.SaveProgressRunnable;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

/**
 * ffmpeg's progress while saving: the written time against the video's length, shown on the UI
 * thread.
 */
public class MovieSaveProgressCallback implements StatisticsCallback {
    public final MovieActivity activity;
    /**
     * The video's length in milliseconds: photo count times photoTime.
     */
    public final int total;

    public MovieSaveProgressCallback(MovieActivity activity, int total) {
        this.activity = activity;
        this.total = total;
    }

    @Override
    public void apply(Statistics statistics) {
        // getTime is the time ffmpeg has written so far; against total it gives the share done,
        // e.g. 7500 of 15000 is half.
        activity.runOnUiThread(new SaveProgressRunnable(this, statistics.getTime(), total));
    }
}
