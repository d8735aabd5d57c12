/*
 * Lists the built-in track names as plain TextView rows and marks the one at selectedPosition as
 * selected. Each row's click listener gets its view holder, which carries the adapter, so click
 * code can reach names, selectedPosition and listener.
 */
package SelneTro.photoeditor.videomaker.adaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.listeners.MusicItemClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

/**
 * The built-in music tracks by name; the chosen one is marked.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewholderMusic> {

    /** The adapter's link to its fragment (see MusicAdapterListenerImpl). */
    public interface MusicAdapterListener {
    }

    public final String[] names;
    public final MusicAdapterListener listener;
    /**
     * -1 means no track has been chosen, so no row is marked until one is picked.
     */
    public int selectedPosition = -1;

    public MusicAdapter(String[] names, MusicAdapterListener listener) {
        this.names = names;
        this.listener = listener;
    }

    @Override
    public ViewholderMusic onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because the holder and onBindViewHolder use
        // the row itself as the text view.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie_text, parent, false);
        ViewholderMusic holder = new ViewholderMusic(this, view);
        view.setOnClickListener(new MusicItemClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewholderMusic holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
        // Reset on each bind so a recycled row does not keep an old mark.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /** A track row. */
    public static class ViewholderMusic extends RecyclerView.ViewHolder {
        public final MusicAdapter adapter;

        public ViewholderMusic(MusicAdapter adapter, TextView view) {
            super(view);
            this.adapter = adapter;
        }
    }
}
