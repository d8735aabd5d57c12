package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieActivity$10;

/**
 * Switches the movie's music to the chosen list position and then applies the resulting current
 * track.
 */
public final class MusicSelectRunnable implements Runnable {
    public final int position;
    public final MovieActivity$10 owner;

    public MusicSelectRunnable(MovieActivity$10 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        MovieActivity$10 owner = this.owner;
        int i = this.position;
        // selectMusic must run first because setMusic reads currentMusic, which it updates.
        owner.this$0.selectMusic(i);
        MovieActivity movieActivity = owner.this$0;
        movieActivity.setMusic(movieActivity.currentMusic);
    }
}
