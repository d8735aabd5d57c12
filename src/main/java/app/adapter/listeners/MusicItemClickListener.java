/*
 * Handles a tap on a music row by passing the row's position to the MusicFragment's listener as
 * the chosen music type and clearing the fragment's image view. It then records the position as
 * selected and rebinds every row. Unlike the filter handler it reads no item from a list, so
 * NO_POSITION is the only position it rejects.
 */
package app.adapter.listeners;

import SelneTro.photoeditor.videomaker.adaper.MusicAdapter;
import SelneTro.photoeditor.videomaker.fragment.Movie.MusicFragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.MusicAdapterListenerImpl;

import com.jaltazo.videomaster.videocreator.selnetro.R;

public final class MusicItemClickListener implements View.OnClickListener {

    public final MusicAdapter.ViewholderMusic holder;

    public MusicItemClickListener(MusicAdapter.ViewholderMusic holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MusicAdapter.MusicAdapterListener listener = holder.adapter.listener;
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION while the rows rebind after the last selection: no row was chosen.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter listener must be a non-null MusicAdapterListenerImpl, because it is
        // dereferenced without a check to reach the fragment.
        MusicFragment fragment = ((MusicAdapterListenerImpl) listener).fragment;
        MusicFragment.MusicFragmentListener fragmentListener = fragment.listener;
        if (fragmentListener != null) {
            fragmentListener.onTypeMusic(adapterPosition);
            // Resource id 0 sets no drawable, so the image view is cleared.
            fragment.imageView.setImageResource(0);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
        // When the fragment has no listener, the toast still shows and the selection still moves.
        holder.adapter.selectedPosition = holder.getAdapterPosition();
        holder.adapter.notifyDataSetChanged();
    }
}
