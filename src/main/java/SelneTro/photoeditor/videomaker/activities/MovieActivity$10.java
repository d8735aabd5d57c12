package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;

import app.movie.listeners.MusicSelectRunnable;
import app.movie.listeners.PickAudioRunnable;

/**
 * The music tool's listener: plays a built-in track, or asks for the user's audio, on the UI
 * thread.
 */
public class MovieActivity$10 implements MusicFragment.MusicFragmentListener {
    public final MovieActivity this$0;

    public MovieActivity$10(MovieActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onTypeMusic(int position) {
        this$0.runOnUiThread(new MusicSelectRunnable(this, position));
    }

    @Override
    public void onCustomMusic() {
        this$0.runOnUiThread(new PickAudioRunnable(new MovieActivity$9(this$0)));
    }
}
