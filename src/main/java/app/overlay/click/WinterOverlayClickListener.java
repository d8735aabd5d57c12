/*
 * Delivers the tapped winter overlay to the editor. The adapter's stickerIds map the item's layout
 * position to a drawable id, which is decoded into a bitmap for the fragment's overlay listener,
 * and then the fragment is dismissed.
 */
package app.overlay.click;

import SelneTro.photoeditor.fragment.Overplay.WinterFragment;
import SelneTro.photoeditor.interfaces.OverlayListener;

import android.graphics.BitmapFactory;
import android.view.View;

public final class WinterOverlayClickListener implements View.OnClickListener {
    public final WinterFragment.WinterAdapter.ViewHolderWinter holder;

    public WinterOverlayClickListener(WinterFragment.WinterAdapter.ViewHolderWinter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
         OverlayListener overlayListener = holder.adapter.fragment.overlayListener;
        if (overlayListener != null) {
            // An out-of-range layout position makes the stickerIds lookup throw. The bitmap is
            // decoded on every tap, on the thread that delivers the click.
            overlayListener.onOverplayClick(
                    BitmapFactory.decodeResource(
                            holder.adapter.fragment.getResources(),
                            holder.adapter.stickerIds[holder.getLayoutPosition()])

            );
        }

        // Closing happens whether or not an overlay listener exists, so a tap always ends the
        // picker.
        holder.adapter.fragment.dismiss();
    }

}
