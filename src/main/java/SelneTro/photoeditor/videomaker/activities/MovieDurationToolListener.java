/*
 * Receives the chosen time per photo in milliseconds, stores it on the activity and rebuilds the
 * preview with the same photos and transition, because createVideo passes the time to a new
 * MoviePlayer.
 */
package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.DurationFragment;

/**
 * The time-per-photo tool's listener: keeps the time and rebuilds the preview.
 */
public class MovieDurationToolListener implements DurationFragment.DurationFragmentListener {
    public final MovieActivity activity;

    public MovieDurationToolListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDurationSelect(int duration) {
        activity.photoTime = duration;
        activity.createVideo(activity.photoSource.getPhotoSource(), activity.transition);
    }
}
