/*
 * Lists the saved browser history from PersistentDataManager and hands the chosen URL back to the
 * activity that started this one. onCreate binds the views, attaches the adapter and its row
 * listener, then calls loadHistory. loadHistory fills historyList, the list the adapter was given.
 * The row listener opens, shares, copies or deletes an entry; deleting changes that same list in
 * place. Both paths switch between the list and the error layout, and hide the ad holder when
 * nothing is left. The delete icon asks for confirmation before clearing all history.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.BrowserHistoryAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.appUtils.PersistentDataManager;
import com.jaltazo.videomaster.videocreator.selnetro.model.Model_History;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.HistoryClearListener;
import app.listeners.HistoryDialogShowListener;
import app.listeners.HistoryDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the browser history stored in the database
 */
public class BrowserHistoryActivity extends AppAdvertUtil implements View.OnClickListener {

    /**
     * These views are bound in onCreate after setContentView, so they are null until then.
     */
    public RecyclerView recyclerView;
    public ImageView deleteButton;
    public TextView headerText;
    public RelativeLayout errorLayout;

    public BrowserHistoryAdapter historyAdapter;
    /**
     * This instance is passed to the adapter in onCreate. loadHistory and the delete case change
     * it in place and then notify the adapter, so the list is never replaced.
     */
    public final List<Model_History> historyList = new ArrayList<>();

    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreate before loadHistory runs. Both loadHistory and the delete case read and write
     * the database through it.
     */
    public PersistentDataManager dataManager;
    public TextView emptyMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_history_activity);
        recyclerView = findViewById(R.id.recyclerView);
        deleteButton = findViewById(R.id.imgDelete);
        headerText = findViewById(R.id.txtHeader);
        errorLayout = findViewById(R.id.relative_error);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just run. The Up
        // arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headerText.setText(getResources().getString(R.string.history));
        // This text is shown with errorLayout, which becomes visible whenever the history list is
        // empty.
        emptyMessageText = findViewById(R.id.txtHeadetText);
        emptyMessageText.setText(getResources().getString(R.string.no_browsing_history));

        dataManager = PersistentDataManager.getSQInstance(this);

        // NRecyclerLayoutManager swallows exceptions thrown while laying out rows, so a layout
        // failure drops that pass instead of crashing the screen.
        NRecyclerLayoutManager layoutManager = new NRecyclerLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        historyAdapter = new BrowserHistoryAdapter(this, historyList);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BrowserHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int actionSelector) {

                // -1 means the adapter had no position for the tapped row. Without this guard
                // historyList.get(-1) would throw.
                if (position != -1) {
                    Model_History model = historyList.get(position);
                    switch (actionSelector) {
                        // The caller reads "open_url" or "new_open_url" from the returned intent.
                        // RESULT_OK with finish() ends this screen at once.
                        case 0:
                            //open in the current activity tab
                            Intent intent = new Intent();
                            intent.putExtra("open_url", model.getUrl());
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                        case 21:
                            //open in new tab
                            Intent intentAddNew = new Intent();
                            intentAddNew.putExtra("new_open_url", model.getUrl());
                            setResult(RESULT_OK, intentAddNew);
                            finish();
                            break;
                        case 22:
                            //share the url
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            // If no app can take the chooser, startActivity throws. The catch
                            // keeps this screen open and only prints the trace.
                            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, model.getUrl());
                            sharingIntent.setType("text/plain");
                            try {
                                startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_url)));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case 23:
                                /* Retrieve clipboard manager to store the data in clipboard */
                                try {
                                    // The toast comes after setPrimaryClip, so it only appears
                                    // when the copy did not throw.
                                    ClipboardManager cManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData dataToCopy = ClipData.newPlainText("link",model.getUrl());
                                    cManager.setPrimaryClip(dataToCopy);
                                    Utils.showToastMsg(getResources().getString(R.string.url_copied),BrowserHistoryActivity.this,false);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            break;
                        // The database row is removed by id first. The list entry is removed only
                        // if the position is still inside the list; otherwise the row stays on
                        // screen until loadHistory runs again.
                        case 24:
                            //delete the history entry
                            /* remove from database */
                            dataManager.RemoveHistory(model.get_id());
                            /* remove from list*/
                            if (position < historyList.size()) {
                                historyList.remove(position);
                                // notifyItemRemoved animates just this row and shifts the later
                                // positions. For example, deleting row 2 of 5 moves rows 3 to 5 up
                                // by one.
                                historyAdapter.notifyItemRemoved(position);
                                // This mirrors the tail of loadHistory: rows left means hide the
                                // error and load the ad, none left means show the error and hide
                                // the ad holder. Keep the two in step.
                                if(historyList.size()>0){
                                    errorLayout.setVisibility(View.GONE);
                                    smallAdLoads(true);
                                }else {
                                    errorLayout.setVisibility(View.VISIBLE);
                                    View banner_container = findViewById(R.id.ad_holder);
                                    if(banner_container != null){
                                        banner_container.setVisibility(View.GONE);
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        });
        loadHistory();

        deleteButton.setOnClickListener(this);
    }

    /**
     * Populate the data from the database cursor
     * Convert the cursor data to model_history list
     * Notify the adapter
     */
    public final void loadHistory() {
        // The query must return the columns _id, title, url, visitedtime and image. Clearing first
        // means repeated calls rebuild the list instead of appending duplicates. An empty cursor
        // skips the loop, and the cursor is closed on both paths.
        Cursor cursor = dataManager.GetAllHistory();
        historyList.clear();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                historyList.add(new Model_History(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("title")),
                        cursor.getString(cursor.getColumnIndex("url")),
                        cursor.getLong(cursor.getColumnIndex("visitedtime")),
                        cursor.getBlob(cursor.getColumnIndex("image"))
                ));
                cursor.moveToNext();
            }
        }
        cursor.close();

        if (historyList.size() > 0) {
            errorLayout.setVisibility(View.GONE);
            // The adapter is already set when onCreate calls this, so the null check only matters
            // for other callers.
            if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
            smallAdLoads(true);
        } else
        {
            errorLayout.setVisibility(View.VISIBLE);
            View banner_container = findViewById(R.id.ad_holder);
            if(banner_container != null){
                banner_container.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the delete icon is registered with this listener, so imgDelete is the only case.
        switch (v.getId()) {
            /*
                    Displays prompt dialog to confirm clearing of the history
            */
            case R.id.imgDelete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.Alart_Dialog);
                builder.setTitle(getResources().getString(R.string.clear_history));
                builder.setMessage(getResources().getString(R.string.clear_history_delete));
                // The Yes listener receives this activity. The No listener is a shared instance,
                // and the show listener gets the dialog before it is displayed.
                builder.setPositiveButton(getResources().getString(R.string.Yes), new HistoryClearListener(this));
                builder.setNegativeButton(getResources().getString(R.string.No), HistoryDismissListener.INSTANCE);
                AlertDialog alert = builder.create();
                alert.setOnShowListener(new HistoryDialogShowListener(alert));
                alert.show();
                break;
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves like Back. No result is set on this path, so the caller gets the
                // default cancelled result.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The ad cleanup runs before super.onDestroy, while the activity is still intact.
        destroyResads();
        super.onDestroy();
    }

    /**
     * Layout manager that ignores exceptions thrown while laying out children.
     */
    public static class NRecyclerLayoutManager extends LinearLayoutManager {

        public NRecyclerLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                //just ignore
            }
        }
    }
}
