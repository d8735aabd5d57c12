package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity$8;
import SelneTro.photoeditor.videomaker.model.FilterItem;

/**
 * Replaces the renderer's filter with a freshly initialised one from the chosen item.
 */
public final class FilterApplyRunnable implements Runnable {
    public final FilterItem filter;
    public final MovieActivity$8 owner;

    public FilterApplyRunnable(MovieActivity$8 owner, FilterItem filter) {
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public final void run() {
        this.owner.this$0.movieRenderer.setMovieFilter(this.filter.initFilter());
    }
}
