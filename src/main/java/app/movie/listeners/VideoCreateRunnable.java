package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieActivity$11;
import SelneTro.photoeditor.videomaker.model.TransferItem;

/**
 * Stores the chosen transfer duration on the activity and rebuilds the video with it.
 */
public final class VideoCreateRunnable implements Runnable {
    public final TransferItem item;
    public final MovieActivity$11 owner;

    public VideoCreateRunnable(MovieActivity$11 owner, TransferItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        MovieActivity$11 owner = this.owner;
        TransferItem transferItem = this.item;
        MovieActivity movieActivity = owner.this$0;
        // The duration is assigned before createVideo, which reads it back from the activity.
        movieActivity.duration = transferItem.duration;
        MovieActivity movieActivity2 = owner.this$0;
        movieActivity.createVideo(movieActivity2.photoSource.getPhotoSource(), owner.this$0.duration);
    }
}
