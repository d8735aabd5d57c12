package SelneTro.photoeditor.videomaker.activities;

import android.view.View;

import app.movie.listeners.RatioSelectRunnable;

/**
 * The ratio buttons' listener: each button's tag is its ratio code (11, 34, 43, 169, 916).
 */
public class MovieRatioClickListener implements View.OnClickListener {
    public final MovieActivity activity;

    public MovieRatioClickListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a String of digits, e.g. "169"; a null or non-String tag throws here.
        activity.runOnUiThread(new RatioSelectRunnable(this, Integer.parseInt((String) view.getTag())));
    }
}
