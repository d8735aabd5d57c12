/*
 * Passes a tap on a status row to the adapter's item listener with the row's position and action
 * code 0; taps are ignored while no listener is set.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.AdapterWStatus;

public final class WStatusClickListener implements View.OnClickListener {
    public final AdapterWStatus adapter;
    public final AdapterWStatus.StatusViewHolder holder;

    public WStatusClickListener(AdapterWStatus adapter, AdapterWStatus.StatusViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        AdapterWStatus.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            // The position is read at click time, so it reflects moves since binding and can be
            // NO_POSITION.
            listener.onItemClick(view, holder.getAdapterPosition(), 0);
        }
    }
}
