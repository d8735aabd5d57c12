package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieActivity$11;
import SelneTro.photoeditor.videomaker.model.TransferItem;

/**
 * Stores the chosen transition on the activity and rebuilds the video with it.
 */
public final class TransitionSelectRunnable implements Runnable {
    public final TransferItem item;
    public final MovieActivity$11 owner;

    public TransitionSelectRunnable(MovieActivity$11 owner, TransferItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        MovieActivity$11 owner = this.owner;
        TransferItem transferItem = this.item;
        MovieActivity movieActivity = owner.this$0;
        // The transition is assigned before createVideo, which reads it back from the activity.
        movieActivity.transition = transferItem.transition;
        MovieActivity movieActivity2 = owner.this$0;
        movieActivity.createVideo(movieActivity2.photoSource.getPhotoSource(), owner.this$0.transition);
    }
}
