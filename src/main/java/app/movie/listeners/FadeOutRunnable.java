/*
 * Runnable that fades the activity's info view to alpha 0 with a view property animation, giving
 * the animation's events to a MovieInfoFadeListener for the same activity.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieInfoFadeListener;

public final class FadeOutRunnable implements Runnable {
    public final MovieActivity activity;

    public FadeOutRunnable(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }

    @Override
    public final void run() {
        activity.info.animate().alpha(0.0f).setListener(new MovieInfoFadeListener(activity)).start();
    }
}
