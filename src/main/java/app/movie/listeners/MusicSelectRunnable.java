/*
 * Runnable that selects the music at a list position on the owner's activity, then passes
 * currentMusic to setMusic; currentMusic is read only after selectMusic has run.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieMusicToolListener;

public final class MusicSelectRunnable implements Runnable {
    public final int position;
    public final MovieMusicToolListener owner;

    public MusicSelectRunnable(MovieMusicToolListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.activity.selectMusic(position);
        owner.activity.setMusic(owner.activity.currentMusic);
    }
}
