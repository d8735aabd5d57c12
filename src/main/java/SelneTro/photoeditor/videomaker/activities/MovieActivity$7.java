package SelneTro.photoeditor.videomaker.activities;

import ads.AListener;
import app.movie.listeners.SaveVideoRunnable;

/**
 * After the ad of the Save button: saves the video on the UI thread.
 */
public class MovieActivity$7 implements AListener {
    public final MovieActivity this$0;

    public MovieActivity$7(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void AventListener(int id, int code) {
        this$0.runOnUiThread(new SaveVideoRunnable(this));
    }
}
