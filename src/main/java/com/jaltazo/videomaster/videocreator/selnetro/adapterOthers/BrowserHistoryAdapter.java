/*
 * Binds browsing-history entries to rows that show a title, a URL and a Glide thumbnail built from
 * the entry's image bytes, and passes taps to one optional listener as a position plus an action
 * code. A tap on the row sends code 0. The settings icon opens a popup menu of four text items,
 * and the chosen item is turned back into codes 21 to 24 by comparing its title with the same
 * string resources used to build the menu. When no listener is set, every tap is ignored. The
 * position is read from the holder when the tap happens, not when the row is bound.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.model.Model_History;

import java.util.List;

public class BrowserHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as the reference passed to the constructor, so the caller changes the rows by changing
     * this list and then notifying the adapter.
     */
    public final List<Model_History> historyList;
    public final Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * The actionSelector codes sent from this class are 0 for a row tap, 21 for open in new
         * tab, 22 for share URL, 23 for copy link and 24 for delete.
         */
        void onItemClick(int position, int actionSelector);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView urlText;
        public final ImageView thumbnail;
        public final ImageView settingsButton;

        public HistoryViewHolder(View view){
            super(view);

            this.titleText = view.findViewById(R.id.txtTitle);
            this.urlText = view.findViewById(R.id.txtUrl);
            this.thumbnail = view.findViewById(R.id.imgThumb);
            this.settingsButton = view.findViewById(R.id.imgSettings);

        }
    }

    public BrowserHistoryAdapter(Activity context, List<Model_History> historyList) {
        // Stores the activity's base context rather than the activity itself; the popup menu gets
        // its styling separately through a ContextThemeWrapper around this context.
        this.context = context.getBaseContext();
        this.historyList = historyList;
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public long getItemId(int position) {
        // Each item's ID is its current position, so an entry's ID changes whenever rows above it
        // are inserted or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates a HistoryViewHolder, so this guard only protects
        // the cast below.
        if (!(holder instanceof HistoryViewHolder)) {
            return;
        }
        Model_History data = historyList.get(position);
        final HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        historyHolder.titleText.setText(data.getTitle());
        historyHolder.urlText.setText(data.getUrl());
        // If the image bytes cannot be decoded, the R.drawable.empty placeholder is shown instead
        // of a broken image.
        Glide.with(this.context).load(data.getImageBytes()).error(R.drawable.empty).into(historyHolder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener(){

            @Override 
            public void onClick(View v) {
                if (BrowserHistoryAdapter.this.listener != null) {
                    // getAdapterPosition is read at tap time, so the position stays correct after
                    // items shift. It can be RecyclerView.NO_POSITION (-1) while the row is being
                    // removed.
                    BrowserHistoryAdapter.this.listener.onItemClick(holder.getAdapterPosition(), 0);
                }
            }
        });
        historyHolder.settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override 
            public void onClick(View v) {
                // Styles the popup with PopupMenu_dialog without changing the theme of the stored
                // context.
                Context contextWrapper = new ContextThemeWrapper(context, R.style.PopupMenu_dialog);
                PopupMenu popupMenu = new PopupMenu(contextWrapper, historyHolder.settingsButton);
                popupMenu.getMenu().add(context.getResources().getString(R.string.open_new_tab));
                popupMenu.getMenu().add(context.getResources().getString(R.string.share_url));
                popupMenu.getMenu().add(context.getResources().getString(R.string.copy_link));
                popupMenu.getMenu().add(context.getResources().getString(R.string.delete));
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override 
                    public boolean onMenuItemClick(MenuItem item) {
                        if (BrowserHistoryAdapter.this.listener != null) {
                            // Menu items are identified by title text and not by ID, so these
                            // strings must match the ones added above. If two of them resolve to
                            // the same text, the first matching branch wins.
                            if (item.getTitle().equals(context.getResources().getString(R.string.open_new_tab))) {
                                BrowserHistoryAdapter.this.listener.onItemClick(holder.getAdapterPosition(), 21);
                            } else if (item.getTitle().equals(context.getResources().getString(R.string.share_url))) {
                                BrowserHistoryAdapter.this.listener.onItemClick(holder.getAdapterPosition(), 22);
                            } else if (item.getTitle().equals(context.getResources().getString(R.string.copy_link))) {
                                BrowserHistoryAdapter.this.listener.onItemClick(holder.getAdapterPosition(), 23);
                            } else if (item.getTitle().equals(context.getResources().getString(R.string.delete))) {
                                BrowserHistoryAdapter.this.listener.onItemClick(holder.getAdapterPosition(), 24);
                            }
                        }
                        // Returns true even when no listener is set, so the menu click always
                        // counts as handled.
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params are resolved.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history, parent, false);

        return new HistoryViewHolder(rowView);
    }
}
