package SelneTro.photoeditor.videomaker.fragment.Movie;

import ads.AListener;

/**
 * After the ad of the "my music" button: asks the listener for the user's own audio.
 */
public class MusicFragment$1 implements AListener {
    public final MusicFragment this$0;

    public MusicFragment$1(MusicFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void AventListener(int id, int code) {
        this$0.listener.onCustomMusic();
    }
}
