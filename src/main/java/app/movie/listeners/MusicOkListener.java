/*
 * Keeps the movie activity for the music player's OK callback; it stores only that reference and
 * adds no behaviour of its own.
 */
package app.movie.listeners;

import SelneTro.photoeditor.videomaker.activities.MovieActivity;

import synorio.music.MusicPlayer;

public final class MusicOkListener implements MusicPlayer.OnMusicOKListener {
    public final MovieActivity activity;

    public MusicOkListener(MovieActivity movieActivity) {
        this.activity = movieActivity;
    }
}
