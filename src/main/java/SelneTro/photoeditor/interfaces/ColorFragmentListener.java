package SelneTro.photoeditor.interfaces;

/**
 * Told of the text colour picked in the colour tool.
 */
public interface ColorFragmentListener {
    /**
     * Called once for each colour the user picks.
     */
    void onColorSelected(int color);
}
