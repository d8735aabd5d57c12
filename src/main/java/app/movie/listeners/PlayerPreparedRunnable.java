package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity$6;

import android.app.ProgressDialog;

/**
 * Starts playback once the player is ready, then closes the loading dialog if one exists.
 */
public final class PlayerPreparedRunnable implements Runnable {
    public final MovieActivity$6 owner;

    public PlayerPreparedRunnable(MovieActivity$6 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieActivity$6 owner = this.owner;
        owner.this$0.startVideo();
        ProgressDialog originalPd = owner.this$0.originalPd;
        if (originalPd != null) {
            originalPd.dismiss();
        }
    }
}
