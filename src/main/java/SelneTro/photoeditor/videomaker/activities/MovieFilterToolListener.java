/*
 * Bridges the filter tool to the activity: each chosen FilterItem is wrapped with this listener in
 * a FilterApplyRunnable and posted through runOnUiThread, which runs it at once when already on
 * the UI thread.
 */
package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.FilterFragment;
import SelneTro.photoeditor.videomaker.model.FilterItem;

import app.movie.listeners.FilterApplyRunnable;

/**
 * The filter tool's listener: applies the filter on the UI thread.
 */
public class MovieFilterToolListener implements FilterFragment.FilterFragmentListener {
    public final MovieActivity activity;

    public MovieFilterToolListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilter(FilterItem item) {
        activity.runOnUiThread(new FilterApplyRunnable(this, item));
    }
}
