package SelneTro.photoeditor.videomaker.fragment.Movie;

import ads.AListener;

/**
 * After the ad of the "my music" button: asks the listener for the user's own audio.
 */
public class CustomMusicAdListener implements AListener {
    public final MusicFragment fragment;

    public CustomMusicAdListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * id and code are ignored: own audio is asked for whether the ad showed, closed or failed.
     */
    @Override
    public void AventListener(int id, int code) {
        fragment.listener.onCustomMusic();
    }
}
