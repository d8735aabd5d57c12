package SelneTro.photoeditor.videomaker.view.radioview;

/**
 * Which side of a {@link RatioFrameLayout} is taken from its parent; the other follows the ratio.
 */
public enum RatioDatumMode {
    DATUM_HEIGHT, DATUM_WIDTH;

    /** The mode of a code: 0 height, 1 width. */
    public static RatioDatumMode valueOf(int code) {
        // Follows declaration order, so the constants must not be reordered; codes other than 0
        // and 1 throw ArrayIndexOutOfBoundsException.
        return values()[code];
    }
}
