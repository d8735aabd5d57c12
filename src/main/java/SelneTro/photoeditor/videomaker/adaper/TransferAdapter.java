/*
 * Lists the transitions by name and keeps one row marked as selected. Each holder is its own row's
 * click listener. A tap reaches the fragment by casting the adapter's listener to
 * TransferAdapterListenerImpl, hands the tapped TransferItem to the fragment's listener, stores
 * the position in selectedPosition and redraws every row. TransferAdapterListener declares no
 * methods, so that cast is the adapter's only route to the fragment.
 */
package SelneTro.photoeditor.videomaker.adaper;

import SelneTro.photoeditor.videomaker.fragment.Movie.TransferFragment;
import SelneTro.photoeditor.videomaker.model.TransferItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.TransferAdapterListenerImpl;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.List;

/**
 * The transitions by name; a tap hands the transition to the fragment's listener and marks it.
 */
public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.ViewHolderTransfer> {

    /** The adapter's link to its fragment (see TransferAdapterListenerImpl). */
    public interface TransferAdapterListener {
    }

    public final List<TransferItem> items;
    public final TransferAdapterListener listener;
    /**
     * This starts at 0, so the first row is shown selected before any tap.
     */
    public int selectedPosition;

    public TransferAdapter(List<TransferItem> items, TransferAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolderTransfer onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderTransfer(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderTransfer holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).name);
        // Each rebind sets or clears the mark, so only the row at selectedPosition stays selected.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A transition row; it is its own click listener. */
    public static class ViewHolderTransfer extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TransferAdapter adapter;

        public ViewHolderTransfer(TransferAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is unbound or updates are
            // pending, and the check below ignores taps in that state.
            int position = getAdapterPosition();
            // This throws ClassCastException if the adapter was built with any other listener
            // type.
            TransferFragment fragment = ((TransferAdapterListenerImpl) adapter.listener).fragment;
            // If the host hasn't set the fragment's listener, the tap neither reports the
            // transition nor moves the mark.
            if (position >= 0 && fragment.listener != null) {
                fragment.listener.onTransfer(adapter.items.get(position));
                adapter.selectedPosition = position;
                // Rebinding every row clears the old mark and sets the new one. For example,
                // tapping row 2 while row 0 is marked rebinds both, leaving only row 2 selected.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
