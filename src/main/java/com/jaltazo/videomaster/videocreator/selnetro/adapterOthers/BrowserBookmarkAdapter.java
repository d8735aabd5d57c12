/*
 * Lists bookmarks with title, URL and a thumbnail that Glide decodes from the bookmark's stored
 * image bytes. A row tap reports action 0. The settings button builds a fresh popup with a single
 * delete entry that reports action 32. Both go through an optional OnItemClickListener, and with
 * no listener set the taps do nothing.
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
import com.jaltazo.videomaster.videocreator.selnetro.model.Model_Bookmark;

import java.util.List;

public class BrowserBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Held by reference and read live by getItemCount and binding, so whoever changes it must
     * notify the adapter afterwards.
     */
    public final List<Model_Bookmark> bookmarks;
    public OnItemClickListener itemClickListener;

    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final ImageView settingsButton;
        public final ImageView thumbnail;
        public final TextView titleText;
        public final TextView urlText;

        public BookmarkViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.txtTitle);
            this.urlText = view.findViewById(R.id.txtUrl);
            this.thumbnail = view.findViewById(R.id.imgThumb);
            this.settingsButton = view.findViewById(R.id.imgSettings);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position. action is 0 for an item tap and 32 for delete from
         * the popup.
         */
        void onItemClick(int position, int action);
    }

    public BrowserBookmarkAdapter(Activity activity, List<Model_Bookmark> list) {
        // The activity's base context is kept rather than the activity itself, so Glide requests
        // made with it are not tied to the activity's lifecycle; the popup theme also wraps this
        // context.
        this.context = activity.getBaseContext();
        this.bookmarks = list;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BookmarkViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bookmark, viewGroup, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder only makes BookmarkViewHolder, so this check passes for every holder
        // this adapter creates.
        if (viewHolder instanceof BookmarkViewHolder) {
            final Model_Bookmark bookmark = this.bookmarks.get(position);
            final BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) viewHolder;
            bookmarkViewHolder.titleText.setText(bookmark.getTitle());
            bookmarkViewHolder.urlText.setText(bookmark.getUrl());
            Glide.with(this.context).load(bookmark.getImageBytes()).into(bookmarkViewHolder.thumbnail);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The position is read at tap time, so it may be NO_POSITION (-1) if the
                        // row is being removed, and the receiver has to handle that.
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(), 0);
                    }
                }
            });
            bookmarkViewHolder.settingsButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The popup style is applied through a ContextThemeWrapper around the stored
                    // context, and the menu is rebuilt on every tap.
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.PopupMenu_dialog);
                    PopupMenu popupMenu = new PopupMenu(contextThemeWrapper, bookmarkViewHolder.settingsButton);
                    popupMenu.getMenu().add(context.getString(R.string.delete));
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        // With only one menu item there is nothing to tell apart, so any click
                        // counts as delete; returning true marks the click handled even when no
                        // listener is set.
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            if (itemClickListener == null) {
                                return true;
                            }
                            itemClickListener.onItemClick(viewHolder.getAdapterPosition(), 32);
                            return true;
                        }
                    });
                    popupMenu.show();
                }
            });
        }
    }

    public int getItemCount() {
        return this.bookmarks.size();
    }

    public long getItemId(int position) {
        // Ids equal positions, so they do not stay stable across deletions.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
