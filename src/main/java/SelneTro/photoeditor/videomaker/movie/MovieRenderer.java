package SelneTro.photoeditor.videomaker.movie;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Draws the slideshow preview: one photo at a time in an ImageView, through the chosen filter,
 * faded in when a transition is chosen.
 */
public class MovieRenderer {
    public final ImageView view;
    /**
     * Identity matrix by default: no colour change.
     */
    public ColorMatrix filter = new ColorMatrix();

    public MovieRenderer(ImageView view) {
        this.view = view;
    }

    public void setMovieFilter(ColorMatrix filter) {
        this.filter = filter;
        // Set on the view, not the bitmap, so it stays on every frame drawFrame sets later.
        view.setColorFilter(new ColorMatrixColorFilter(filter));
    }

    public void drawFrame(Bitmap frame, int transition) {
        view.setImageBitmap(frame);
        if (transition != 0) {
            view.setAlpha(0f);
            // A 500 ms fade; a shorter photoTime restarts it from 0 before it ends.
            view.animate().alpha(1f).setDuration(500).start();
        }
    }
}
