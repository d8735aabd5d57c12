/*
 * Confirms the clear-bookmarks dialog: it dismisses the dialog, drops the whole favourites table
 * through the bookmark manager, then reloads the list so the screen shows it empty.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jaltazo.videomaster.videocreator.selnetro.BowserBookmarkActivity;

public final class BookmarkClearListener implements DialogInterface.OnClickListener {
    public final BowserBookmarkActivity activity;

    public BookmarkClearListener(BowserBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.bookmarkManager.RemoveFavoriteTable();
        activity.loadBookmarks();
    }
}
