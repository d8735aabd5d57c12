package synorio.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays the slideshow's music in a loop: a built-in track or the user's own audio.
 */
public class MusicPlayer {

    /** The music-ready hook; the app's listener declares no handler, so neither does this. */
    public interface OnMusicOKListener {
    }

    public final OnMusicOKListener onMusicOKListener;
    private MediaPlayer player;

    public MusicPlayer(OnMusicOKListener onMusicOKListener) {
        this.onMusicOKListener = onMusicOKListener;
    }

    public void setMusic(Context context, Uri uri) {
        // Drops any earlier player first, so only one track ever plays.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
