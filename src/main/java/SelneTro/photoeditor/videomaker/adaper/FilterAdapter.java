/*
 * Binds a list of FilterItem rows, each showing its preview image and name. The row at
 * selectedPosition is drawn through the view's selected state. Each new row gets a
 * FilterItemClickListener holding its view holder, and the holder holds the adapter, so click code
 * reaches items, selectedPosition and listener through the holder.
 */
package SelneTro.photoeditor.videomaker.adaper;

import SelneTro.photoeditor.videomaker.model.FilterItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.listeners.FilterItemClickListener;

import com.jaltazo.videomaster.videocreator.selnetro.R;

import java.util.List;

/**
 * The slideshow's filters, each with its preview; the chosen one is marked.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolderFilter> {

    /** The adapter's link to its fragment (see FilterAdapterListenerImpl). */
    public interface FilterAdapterListener {
    }

    public final List<FilterItem> items;
    public final FilterAdapterListener listener;
    /**
     * Starts at 0, so the first filter is marked before any click. Moving the mark needs both the
     * old and new rows rebound.
     */
    public int selectedPosition;

    public FilterAdapter(List<FilterItem> items, FilterAdapterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolderFilter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_movie_filter, parent, false);
        ViewHolderFilter holder = new ViewHolderFilter(this, view);
        view.setOnClickListener(new FilterItemClickListener(holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderFilter holder, int position) {
        holder.ivFilter.setImageResource(items.get(position).preview);
        holder.tvFilter.setText(items.get(position).name);
        // Set on every bind, true or false, because recycled rows keep their previous selected
        // state.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A filter row. */
    public static class ViewHolderFilter extends RecyclerView.ViewHolder {
        public final FilterAdapter adapter;
        public final ImageView ivFilter;
        public final TextView tvFilter;

        public ViewHolderFilter(FilterAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ivFilter = view.findViewById(R.id.iv_filter);
            tvFilter = view.findViewById(R.id.tv_filter);
        }
    }
}
