/*
 * Forwards a list item click to the adapter's clickListener, with the view and the holder's
 * position.
 */
package app.listeners2;

import android.view.View;

import bravilin.editor.ImageListAdapter;

public final class ImageAdapterClickListener implements View.OnClickListener {
    public final ImageListAdapter adapter;
    public final ImageListAdapter.MyViewHolder holder;

    public ImageAdapterClickListener(ImageListAdapter adapter, ImageListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time. RecyclerView reports -1 when the holder no longer
        // has a position in the adapter.
        this.adapter.clickListener.clickEvent(view, this.holder.getAdapterPosition());
    }
}
