package SelneTro.photoeditor.videomaker.activities;

import ads.AListener;
import app.movie.listeners.SaveVideoRunnable;

/**
 * After the ad of the Save button: saves the video on the UI thread.
 */
public class MovieSaveAdListener implements AListener {
    public final MovieActivity activity;

    public MovieSaveAdListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void AventListener(int id, int code) {
        // id and code are ignored, so the save runs however the ad ends.
        activity.runOnUiThread(new SaveVideoRunnable(this));
    }
}
