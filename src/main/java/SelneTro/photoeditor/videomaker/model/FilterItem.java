package SelneTro.photoeditor.videomaker.model;

import android.graphics.ColorMatrix;

/**
 * A colour filter of the slideshow: its name, preview image and the colour matrix it applies
 * (saturation, then a scale of each channel).
 */
public class FilterItem {
    public final int name;
    public final int preview;
    public final float saturation;
    public final float red;
    public final float green;
    public final float blue;

    public FilterItem(int name, int preview, float saturation, float red, float green, float blue) {
        this.name = name;
        this.preview = preview;
        this.saturation = saturation;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** A new colour matrix of this filter, for the renderer and the saved video. */
    public ColorMatrix initFilter() {
        // A new matrix on every call, so one caller changing it leaves other callers unaffected.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix scale = new ColorMatrix();
        // Alpha scale 1 keeps opacity.
        scale.setScale(red, green, blue, 1f);
        // postConcat applies the scale after saturation, so a tint survives saturation 0; in the
        // other order it would be greyed out again.
        matrix.postConcat(scale);
        return matrix;
    }
}
