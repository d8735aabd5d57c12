/*
 * Forwards a tap on a photo's delete control to the adapter's ItemClickListener as
 * onItemDeleteClick, passing the clicked view and the holder's layout position.
 */
package app.adapter.listeners;

import SelneTro.photoeditor.videomaker.adaper.PhotoAdapter;
import SelneTro.photoeditor.videomaker.listener.ItemClickListener;

import android.view.View;

public final class PhotoDeleteClickListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoAdapterViewHolder viewHolder;

    public PhotoDeleteClickListener(PhotoAdapter adapter,
                                    PhotoAdapter.PhotoAdapterViewHolder photoAdapterViewHolder) {
        this.adapter = adapter;
        this.viewHolder = photoAdapterViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = adapter.itemClickListener;
        // Layout position is where the row is drawn now, which can differ from its adapter
        // position while updates are pending. itemClickListener must already be set, because it is
        // called without a check.
        int layoutPosition = viewHolder.getLayoutPosition();
        listener.onItemDeleteClick(view, layoutPosition);
    }
}
