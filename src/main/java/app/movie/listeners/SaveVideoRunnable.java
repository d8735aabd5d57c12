package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity$7;

/**
 * Triggers saving of the video on the activity.
 */
public final class SaveVideoRunnable implements Runnable {
    public final MovieActivity$7 owner;

    public SaveVideoRunnable(MovieActivity$7 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.this$0.saveVideo();
    }
}
