package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;
import SelneTro.photoeditor.videomaker.activities.MovieMusicToolListener;

/**
 * Switches the movie's music to the chosen list position and then applies the resulting current
 * track.
 */
public final class MusicSelectRunnable implements Runnable {
    public final int position;
    public final MovieMusicToolListener owner;

    public MusicSelectRunnable(MovieMusicToolListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        MovieMusicToolListener owner = this.owner;
        int i = this.position;
        // selectMusic must run first because setMusic reads currentMusic, which it updates.
        owner.activity.selectMusic(i);
        MovieActivity movieActivity = owner.activity;
        movieActivity.setMusic(movieActivity.currentMusic);
    }
}
