package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.FilterFragment;
import SelneTro.photoeditor.videomaker.model.FilterItem;

import app.movie.listeners.FilterApplyRunnable;

/**
 * The filter tool's listener: applies the filter on the UI thread.
 */
public class MovieActivity$8 implements FilterFragment.FilterFragmentListener {
    public final MovieActivity this$0;

    public MovieActivity$8(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFilter(FilterItem item) {
        this$0.runOnUiThread(new FilterApplyRunnable(this, item));
    }
}
