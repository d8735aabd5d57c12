/*
 * Shows the files in Download/SocialVideos/SocialStatus of public storage as a two-column grid.
 * refresh posts a LoadStatusRunnable to the main looper. LoadStatusTask lists the folder off the
 * main thread and sorts it with LastModifiedComparator. Back on the main thread it refills files
 * and models in step, notifies the adapter and stops the swipe spinner. The list reloads when the
 * view is created, on pull-to-refresh and when the pager makes the page visible; row actions go to
 * SavedStatusItemClickListener, which reads both lists by position.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.AdapterWStatus;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.dialogs.LastModifiedComparator;
import app.listeners.dialogs.LoadStatusRunnable;
import app.listeners.dialogs.RefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The "Saved" page of the status screen: the statuses kept in Download/SocialVideos/SocialStatus,
 * newest first, to open, share or delete.
 */
public class WhatsAppsavedStatus extends Fragment {
    /**
     * files and models are parallel: the entries at the same index describe the same file, and
     * only onPostExecute changes them, together.
     */
    public final ArrayList<File> files = new ArrayList<>();
    public final ArrayList<RoronowaModel> models = new ArrayList<>();
    /**
     * Bound to the main looper, so refresh can be called from any thread and its work starts on
     * the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdapterWStatus adapter;
    public RelativeLayout errorLayout;
    public TextView headerText;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wa_wab_conviction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.appRecyclerview);
        errorLayout = view.findViewById(R.id.relative_error);
        headerText = view.findViewById(R.id.txtHeadetText);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_folders);
        // The adapter is given models, which onPostExecute refills in place rather than replacing.
        adapter = new AdapterWStatus(getActivity(), models, "saved");
        adapter.setOnItemClickListener(new SavedStatusItemClickListener(this));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        refresh();
    }

    /** The pager shows this page: statuses saved on the other pages appear. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onViewCreated, so a visibility change that arrives before the view
        // exists loads nothing.
        if (isVisibleToUser && adapter != null) refresh();
    }

    public void refresh() {
        handler.post(new LoadStatusRunnable(this));
    }

    public void showEmptyState() {
        errorLayout.setVisibility(View.VISIBLE);
        headerText.setText(R.string.t_No_Status_Found);
    }

    /** Reads the saved folder off the main thread and shows it. */
    public class LoadStatusTask extends AsyncTask<Void, Void, ArrayList<File>> {
        /**
         * The argument is not used.
         */
        public LoadStatusTask(Object unused) {
        }

        @Override
        public ArrayList<File> doInBackground(Void... voids) {
            ArrayList<File> found = new ArrayList<>();
            // listFiles returns null when the folder is missing or can't be read. The list then
            // stays empty and the empty state shows.
            File[] list = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SocialVideos/SocialStatus").listFiles();
            if (list != null) {
                for (File file : list) {
                    // Only plain files are kept; subfolders are skipped.
                    if (file.isFile()) found.add(file);
                }
            }
            // Sorting happens in the background, so the UI thread only copies the result.
            Collections.sort(found, LastModifiedComparator.INSTANCE);
            return found;
        }

        @Override
        public void onPostExecute(ArrayList<File> found) {
            // The task can finish after the fragment's view is gone. With no view the result is
            // dropped instead of touching views that are no longer shown.
            if (getView() == null) return;
            files.clear();
            files.addAll(found);
            models.clear();
            for (File file : found) {
                // The type is "video" when Utils.isVideoFile says so, otherwise "image". The click
                // listener compares against "video" to choose the player or the viewer.
                models.add(new RoronowaModel(file.getName(), file.getPath(), Utils.isVideoFile(file.getPath()) ? "video" : "image"));
            }
            adapter.notifyDataSetChanged();
            swipeRefresh.setRefreshing(false);
            // An empty folder shows the error layout with the no-status text.
            if (models.isEmpty()) {
                showEmptyState();
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }
}
