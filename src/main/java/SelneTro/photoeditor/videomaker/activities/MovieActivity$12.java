package SelneTro.photoeditor.videomaker.activities;

import android.view.View;

import app.movie.listeners.RatioSelectRunnable;

/**
 * The ratio buttons' listener: each button's tag is its ratio code (11, 34, 43, 169, 916).
 */
public class MovieActivity$12 implements View.OnClickListener {
    public final MovieActivity this$0;

    public MovieActivity$12(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        this$0.runOnUiThread(new RatioSelectRunnable(this, Integer.parseInt((String) view.getTag())));
    }
}
