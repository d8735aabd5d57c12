/*
 * Runnable that starts the movie player of the owner's activity, so the start call can be posted
 * or delayed.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MoviePlaybackOwner;

public final class StartPlaybackRunnable implements Runnable {
    public final MoviePlaybackOwner owner;

    public StartPlaybackRunnable(MoviePlaybackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.moviePlayer.start();
    }}
