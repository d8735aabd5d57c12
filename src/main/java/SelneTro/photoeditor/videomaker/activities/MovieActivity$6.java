package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.movie.MoviePlayer;

import app.movie.listeners.PlayerPreparedRunnable;

/**
 * The preview player's ready callback, handed on to the UI thread.
 */
public class MovieActivity$6 implements MoviePlayer.OnPreparedListener {
    public final MovieActivity this$0;

    public MovieActivity$6(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onPrepared() {
        this$0.runOnUiThread(new PlayerPreparedRunnable(this));
    }
}
