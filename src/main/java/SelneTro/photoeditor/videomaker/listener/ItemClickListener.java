package SelneTro.photoeditor.videomaker.listener;

import android.view.View;

/**
 * Taps on a chosen photo of the slideshow: the photo itself or its delete mark.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    /**
     * Both take the tapped view and the row's position.
     */
    void onItemDeleteClick(View view, int position);
}
