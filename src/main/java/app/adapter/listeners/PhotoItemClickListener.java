/*
 * Forwards a tap on a photo row to the adapter's ItemClickListener as onItemClick, passing the
 * view and the layout position. It follows the same pattern as the delete listener and differs
 * only in the callback.
 */
package app.adapter.listeners;

import SelneTro.photoeditor.videomaker.adaper.PhotoAdapter;
import SelneTro.photoeditor.videomaker.listener.ItemClickListener;

import android.view.View;

public final class PhotoItemClickListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoAdapterViewHolder viewHolder;

    public PhotoItemClickListener(PhotoAdapter adapter, PhotoAdapter.PhotoAdapterViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        ItemClickListener listener = adapter.itemClickListener;
        // The position is read at click time rather than stored, so a row that has moved reports
        // its current place.
        int layoutPosition = viewHolder.getLayoutPosition();
        listener.onItemClick(view, layoutPosition);
    }
}
