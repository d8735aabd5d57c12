package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieTransitionToolListener;
import SelneTro.photoeditor.videomaker.model.TransferItem;

/**
 * Stores the chosen transition on the activity and rebuilds the video with it.
 */
public final class TransitionSelectRunnable implements Runnable {
    public final TransferItem item;
    public final MovieTransitionToolListener owner;

    public TransitionSelectRunnable(MovieTransitionToolListener owner, TransferItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        // Each selection calls createVideo again with the activity's current photo source and the
        // newly stored transition.
        MovieActivity activity = owner.activity;
        // The transition is assigned before createVideo, which reads it back from the activity.
        activity.transition = item.transition;
        activity.createVideo(activity.photoSource.getPhotoSource(), activity.transition);
    }
}
