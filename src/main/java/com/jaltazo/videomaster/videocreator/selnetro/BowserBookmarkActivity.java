/*
 * Lists the bookmarks from PersistentDataManager's favourite table in a RecyclerView, reusing the
 * history screen's layout with bookmark texts. loadBookmarks rebuilds bookmarkList from a fresh
 * cursor and toggles the empty view; it runs at start and after each single delete. A row tap with
 * action 0 returns the URL to the caller under "open_url" and closes the screen, while action 32
 * deletes that row. The delete icon opens a confirm dialog whose Yes button gets a
 * BookmarkClearListener built with this activity.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.BrowserBookmarkAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.appUtils.PersistentDataManager;
import com.jaltazo.videomaster.videocreator.selnetro.model.Model_Bookmark;

import java.util.ArrayList;
import java.util.List;

import app.listeners.BookmarkClearListener;
import app.listeners.BookmarkDialogShowListener;
import app.listeners.BookmarkDismissListener;

/**
 * The browser's bookmarks: a tap hands the page back to the browser ("open_url"), the row menu
 * deletes one, the bin clears them all.
 */
public class BowserBookmarkActivity extends AppAdvertUtil implements View.OnClickListener, BrowserBookmarkAdapter.OnItemClickListener {
    public PersistentDataManager bookmarkManager;
    public BrowserBookmarkAdapter bookmarkAdapter;
    public final List<Model_Bookmark> bookmarkList = new ArrayList<>();
    public View errorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the history screen's layout; the header and empty-view texts set below turn it
        // into the bookmark screen.
        setContentView(R.layout.app_history_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txtHeader)).setText(R.string.bookmarks);
        ((TextView) findViewById(R.id.txtHeadetText)).setText(R.string.no_bookmarks);
        errorLayout = findViewById(R.id.relative_error);
        bookmarkManager = PersistentDataManager.getSQInstance(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Borrows the layout manager class nested in BrowserHistoryActivity.
        recyclerView.setLayoutManager(new BrowserHistoryActivity.NRecyclerLayoutManager(this));
        bookmarkAdapter = new BrowserBookmarkAdapter(this, bookmarkList);
        bookmarkAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(bookmarkAdapter);
        findViewById(R.id.imgDelete).setOnClickListener(this);
        loadBookmarks();
        smallAdLoads(true);
    }

    /** Refills the list from the favourite table. */
    public final void loadBookmarks() {
        bookmarkList.clear();
        // Each row must have the columns _id, title, url and image; getColumnIndexOrThrow throws
        // IllegalArgumentException if one is missing.
        Cursor cursor = bookmarkManager.GetAllFavorite();
        while (cursor.moveToNext()) {
            bookmarkList.add(new Model_Bookmark(cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("url")),
                    cursor.getBlob(cursor.getColumnIndexOrThrow("image"))));
        }
        cursor.close();
        bookmarkAdapter.notifyDataSetChanged();
        // The empty layout shows exactly when the table had no rows.
        errorLayout.setVisibility(bookmarkList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, int action) {
        // Ignores stale positions, for example a tap on a row that was removed before the adapter
        // refreshed.
        if (position < 0 || position >= bookmarkList.size()) return;
        Model_Bookmark bookmark = bookmarkList.get(position);
        if (action == 0) {
            // MainBrowserAppActivity.onActivityResult reads "open_url" and loads it in its current
            // tab.
            setResult(RESULT_OK, new Intent().putExtra("open_url", bookmark.getUrl()));
            finish();
        } else if (action == 32) {
            // Deletes by database id, not by list position. It then reloads the whole list so
            // positions match the table again.
            bookmarkManager.RemoveFavorite(bookmark.get_id());
            loadBookmarks();
        }
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Alart_Dialog)
                .setTitle(R.string.clear_bookmarks)
                .setMessage(R.string.clear_bookmarks_delete)
                .setPositiveButton(R.string.Yes, new BookmarkClearListener(this))
                .setNegativeButton(R.string.No, BookmarkDismissListener.INSTANCE)
                .create();
        dialog.setOnShowListener(new BookmarkDialogShowListener(dialog));
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        destroyResads();
        super.onDestroy();
    }
}
