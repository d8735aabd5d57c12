package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.TransferFragment;
import SelneTro.photoeditor.videomaker.model.TransferItem;

import app.movie.listeners.TransitionSelectRunnable;

/**
 * The transition tool's listener: rebuilds the preview with the transition on the UI thread.
 */
public class MovieActivity$11 implements TransferFragment.TransferFragmentListener {
    public final MovieActivity this$0;

    public MovieActivity$11(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onTransfer(TransferItem item) {
        this$0.runOnUiThread(new TransitionSelectRunnable(this, item));
    }
}
