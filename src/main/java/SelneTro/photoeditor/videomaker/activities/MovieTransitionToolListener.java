package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.TransferFragment;
import SelneTro.photoeditor.videomaker.model.TransferItem;

import app.movie.listeners.TransitionSelectRunnable;

/**
 * The transition tool's listener: rebuilds the preview with the transition on the UI thread.
 */
public class MovieTransitionToolListener implements TransferFragment.TransferFragmentListener {
    public final MovieActivity activity;

    public MovieTransitionToolListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransfer(TransferItem item) {
        // The runnable gets this listener, and through it the activity whose preview it rebuilds.
        activity.runOnUiThread(new TransitionSelectRunnable(this, item));
    }
}
