package SelneTro.photoeditor.videomaker.activities;

import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;

import app.movie.listeners.MusicSelectRunnable;
import app.movie.listeners.PickAudioRunnable;

/**
 * The music tool's listener: plays a built-in track, or asks for the user's audio, on the UI
 * thread.
 */
public class MovieMusicToolListener implements MusicFragment.MusicFragmentListener {
    public final MovieActivity activity;

    public MovieMusicToolListener(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeMusic(int position) {
        // The position goes to MusicSelectRunnable unchanged.
        activity.runOnUiThread(new MusicSelectRunnable(this, position));
    }

    @Override
    public void onCustomMusic() {
        // Wrapped in MovieAudioPickOwner, which is the type PickAudioRunnable takes.
        activity.runOnUiThread(new PickAudioRunnable(new MovieAudioPickOwner(activity)));
    }
}
