package SelneTro.photoeditor.interfaces;

import android.graphics.Bitmap;

/**
 * Told of the sticker picked in a sticker sheet.
 */
public interface OverlayListener {
    /**
     * Receives the sticker image itself, not a path or resource id.
     */
    void onOverplayClick(Bitmap bitmap);
}
