/*
 * Shows the download options for one page address. onCreate reads "d_url" and "d_title" from the
 * intent and looks up the links the browser stored under that address in
 * MainBrowserAppActivity.linksByUrl. It hands them to a VidLinkParseListener, wrapped in a
 * VidLinkPojo with code 1. Click and parse listeners are given this activity, and showOptions,
 * onParseFinished and LoadImageAndSize put results on screen. startDownload writes the chosen link
 * into the app's external Downloads folder under fileName, then moves to the running-downloads
 * screen.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.PermissionListener;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listeners.DownloadClickListener;
import app.listeners.VidLinkParseListener;
import app.listeners.VidLinkThumbnailRunnable;
import app.listeners.VideoUrlItemClickListener;

/**
 * Quality screen: lists the links found for "d_url" (handed over in MainBrowserAppActivity.linksByUrl),
 * probes their size, and downloads the chosen one.
 */
public class ActivityVidLink extends AppAdvertUtil {

    public TextView titleTextView, infoTextView, errorTextView;
    public ImageView thumbnailImageView;
    public View progressView;
    /**
     * Final, so it is only refilled in place; showOptions adds to it and then notifies the adapter
     * that was given this list.
     */
    public final List<VidLinkPojo.VideoLinks> videoLinks = new ArrayList<>();
    public VideoUrlAdapter videoLinksAdapter;
    /** The chosen row; -1 while none. */
    public int selectedIndex = -1;
    public String selectedFileName;
    /**
     * fileName starts empty, and startDownload uses it as the file's name in the Downloads folder,
     * so it must be set before then. defaultFileName is built in onCreate from the clock.
     */
    public String defaultFileName, fileName = "";
    public boolean infoOnly, infoLoaded, noAutoSelect;
    public PermissionListener permissionListener = new VidLinkPermissionListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vid_link);
        titleTextView = findViewById(R.id.edtTitle);
        infoTextView = findViewById(R.id.txtInfo);
        errorTextView = findViewById(R.id.txtError);
        thumbnailImageView = findViewById(R.id.imgThumb);
        progressView = findViewById(R.id.progress);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        videoLinksAdapter = new VideoUrlAdapter(this, videoLinks);
        videoLinksAdapter.setOnItemClickListener(new VideoUrlItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(videoLinksAdapter);
        findViewById(R.id.txtDownload).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.imgBackArr).setOnClickListener(v -> finish());

        String url = getIntent().getStringExtra("d_url");
        String title = getIntent().getStringExtra("d_title");
        titleTextView.setText(title == null ? "" : title);
        // Example: a clock reading of 1234 milliseconds gives Video_1234.mp4.
        defaultFileName = "Video_" + System.currentTimeMillis() + ".mp4";
        // With no entry stored for this address, nothing is parsed and the list stays empty.
        CopyOnWriteArrayList<VidLinkPojo.VideoLinks> links = MainBrowserAppActivity.linksByUrl.get(url);
        if (links != null) {
            VidLinkPojo pojo = new VidLinkPojo();
            pojo.setLinksLists(links);
            // Feeds an already fetched answer through the parse listener's normal path: code 1
            // with a pojo holding the stored links, a null ready-list and an empty method string.
            new VidLinkParseListener(this).onParseResponse(1, pojo, null, "");
        }
        smallAdLoads(true);
    }

    /**
     * The error text shows only when no link has been added, so a call with an empty list ends in
     * the error view.
     */
    public void onParseFinished() {
        progressView.setVisibility(View.GONE);
        errorTextView.setVisibility(videoLinks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A ready list of links. */
    public void showOptions(ArrayList<VidLinkPojo.VideoLinks> options) {
        // Appends to what is already listed; rows from earlier calls stay.
        videoLinks.addAll(options);
        videoLinksAdapter.notifyDataSetChanged();
        onParseFinished();
    }

    /** A probed link's duration, picture and name fill the info, title and thumbnail. */
    public void LoadImageAndSize(String duration, String imageUrl, String fileName, Bitmap thumbnail) {
        // Safe to call from a background thread, because the runnable that fills the views runs on
        // the UI thread.
        runOnUiThread(new VidLinkThumbnailRunnable(this, duration, fileName, thumbnail, imageUrl));
    }

    /** Hands the chosen link to the download manager and shows the running downloads. */
    public void startDownload() {
        // Needs selectedIndex on a real row (not -1) and fileName set. getExternalFilesDir gives
        // this app's own external Downloads folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        Pump.download(videoLinks.get(selectedIndex).getN_link_url(), file.getPath(), VidMakerApp.getInstance().downloadExecutor);
        startActivity(new Intent(this, ActivityVideoDownloading.class));
        // RESULT_OK tells a caller that started this screen for a result that a download began.
        // finish removes the screen, so Back from the downloads list does not return here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        // Releases the loaded native ad before the base activity is destroyed.
        destroyResads();
        super.onDestroy();
        Utils.cancelRetroCall();
    }
}
