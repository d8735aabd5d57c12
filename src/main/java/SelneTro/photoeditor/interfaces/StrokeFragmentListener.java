package SelneTro.photoeditor.interfaces;

/**
 * Told of the stroke (outline) colour picked for the text.
 */
public interface StrokeFragmentListener {
    /**
     * Called by StrokeTextFragment each time a swatch is picked.
     */
    void onStrokeColorSelected(int color);
}
