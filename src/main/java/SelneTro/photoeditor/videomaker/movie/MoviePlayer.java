package SelneTro.photoeditor.videomaker.movie;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Plays the slideshow preview on a {@link MovieRenderer}: loads the photos (scaled down) on a
 * worker thread, then shows each for its time, in a loop.
 */
public class MoviePlayer implements Runnable {

    /** Told on the loading thread when the photos are loaded. */
    public interface OnPreparedListener {
        void onPrepared();
    }

    public final MovieRenderer renderer;
    public final List<String> photos;
    public final int photoTime;
    public final int transition;
    /**
     * On the main looper, so run and the renderer touch views only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile: written by the loading thread, read on the main thread.
     */
    private volatile Bitmap[] frames;
    private int index;
    private boolean playing;

    public MoviePlayer(MovieRenderer renderer, List<String> photos, int photoTime, int transition) {
        this.renderer = renderer;
        this.photos = photos;
        this.photoTime = photoTime;
        this.transition = transition;
    }

    public void prepare(OnPreparedListener listener) {
        new Thread(() -> {
            Bitmap[] loaded = new Bitmap[photos.size()];
            BitmapFactory.Options options = new BitmapFactory.Options();
            for (int i = 0; i < loaded.length; i++) {
                // Bounds-only pass reads the size without allocating pixels; options is reused, so
                // the flag is set again each loop.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photos.get(i), options);
                // E.g. 4000x3000 gives 4000/720 = 5; the decoder rounds down to a power of two, 4,
                // for 1000x750. Photos up to 1439 px stay at 1.
                options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 720);
                options.inJustDecodeBounds = false;
                loaded[i] = BitmapFactory.decodeFile(photos.get(i), options);
            }
            frames = loaded;
            // Runs on the loading thread, not the main one; UI work must be posted.
            listener.onPrepared();
        }).start();
    }

    /** Starts or resumes playback; does nothing before the photos are loaded. */
    public void start() {
        // The playing guard stops a second post, which would double the frame rate.
        if (frames != null && !playing) {
            playing = true;
            handler.post(this);
        }
    }

    public void pause() {
        playing = false;
        // Drops the pending frame; index is kept, so resume goes on from the next photo.
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // index only grows; the modulo loops back to the first photo.
        renderer.drawFrame(frames[index++ % frames.length], transition);
        // photoTime is the delay in milliseconds before the next photo.
        handler.postDelayed(this, photoTime);
    }
}
