package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity$4;

/**
 * Starts the activity's movie player.
 */
public final class StartPlaybackRunnable implements Runnable {
    public final MovieActivity$4 owner;

    public StartPlaybackRunnable(MovieActivity$4 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.moviePlayer.start();
    }}
