package SelneTro.photoeditor.interfaces;

/**
 * Told of the highlight colour picked for the text.
 */
public interface HightLightFragmentListener {
    /**
     * Called by HightLightTextFragment each time a swatch is picked.
     */
    void onHightLightColorSelected(int color);
}
