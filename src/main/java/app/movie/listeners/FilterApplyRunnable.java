/*
 * Runnable that gives the renderer of the owner's activity the filter returned by the item's
 * initFilter; initFilter is called on each run rather than once when the runnable is built.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieFilterToolListener;
import SelneTro.photoeditor.videomaker.model.FilterItem;

public final class FilterApplyRunnable implements Runnable {
    public final FilterItem filter;
    public final MovieFilterToolListener owner;

    public FilterApplyRunnable(MovieFilterToolListener owner, FilterItem filter) {
        this.owner = owner;
        this.filter = filter;
    }

    @Override
    public final void run() {
        this.owner.activity.movieRenderer.setMovieFilter(this.filter.initFilter());
    }
}
