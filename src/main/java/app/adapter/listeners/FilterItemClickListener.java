/*
 * Handles a tap on a filter row. It first checks that the holder's position lies inside the
 * adapter's item list, then reaches the owning FilterFragment through the adapter's listener. It
 * hands the tapped FilterItem to the fragment's listener, or shows a retry toast if there is none,
 * and finally marks the row as selected and rebinds the list.
 */
package app.adapter.listeners;

import SelneTro.photoeditor.videomaker.adaper.FilterAdapter;
import SelneTro.photoeditor.videomaker.fragment.Movie.FilterFragment;
import SelneTro.photoeditor.videomaker.model.FilterItem;

import android.view.View;
import android.widget.Toast;

import app.fragment.listeners.FilterAdapterListenerImpl;

import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class FilterItemClickListener implements View.OnClickListener {

    public final FilterAdapter.ViewHolderFilter holder;

    public FilterItemClickListener(FilterAdapter.ViewHolderFilter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Accepts only 0 <= position < items.size(). A row that is being removed or is not bound
        // reports -1 and is skipped here, so the get() below never goes out of range.
        if (holder.adapter.items.size() > holder.getAdapterPosition() && holder.getAdapterPosition() >= 0) {
            FilterAdapter adapter = holder.adapter;
            FilterAdapter.FilterAdapterListener listener = adapter.listener;
            if (listener != null) {
                FilterItem item = adapter.items.get(holder.getAdapterPosition());
                // The adapter listener must be a FilterAdapterListenerImpl, and the cast is used
                // only to reach the fragment.
                FilterFragment fragment = ((FilterAdapterListenerImpl) listener).fragment;
                FilterFragment.FilterFragmentListener fragmentListener = fragment.listener;
                if (fragmentListener != null) {
                    fragmentListener.onFilter(item);
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
            }
            // This runs even when the adapter has no listener, so the selection still moves to the
            // tapped row.
            holder.adapter.selectedPosition = holder.getAdapterPosition();
            holder.adapter.notifyDataSetChanged();
        }
    }
}
