package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.movie.MoviePlayer;

import app.movie.listeners.PlayerPreparedRunnable;

/**
 * The preview player's ready callback, handed on to the UI thread.
 */
public class MoviePreparedListener implements MoviePlayer.OnPreparedListener {
    public final MovieActivity activity;

    public MoviePreparedListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
        // Posted, so the work runs on the UI thread whichever thread calls onPrepared.
        activity.runOnUiThread(new PlayerPreparedRunnable(this));
    }
}
