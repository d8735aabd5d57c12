/*
 * Lists the PNG and MP4 files in the app's folder under the public Downloads directory, newest
 * first, in a vertical list. onCreate sets up the toolbar, the list view and the adapter, then
 * clears mediaFiles, reads the folder once, sorts it by modification time and fills the list,
 * reading each video's duration, before notifying the adapter. A missing folder or one with no
 * matching files shows the error layout and hides the ad holder. Both tab layouts pass through
 * showInterstitial before opening their screen, and the up button acts as back. The folder is read
 * only in onCreate.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import app.listeners.VideoItemClickListener;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoFilesAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.model.MediaFiles;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists saved media from the downloads "JaltaZoMaster" folder, newest first, with tabs that switch
 * to the downloaded and downloading screens.
 */
public class SlideshowVideoes extends AppAdvertUtil {

    public View adHolder;
    public TextView headerText;

    public RelativeLayout downloadedTabLayout,downloadingTabLayout,errorLayout;

    public RecyclerView slideshowList;

    public VideoFilesAdapter videoAdapter;
    public File mediaFolder;
    /**
     * Handed to the adapter while still empty and filled afterwards, which is why the adapter is
     * notified again after the loop.
     */
    public ArrayList<MediaFiles> mediaFiles = new ArrayList<>();

    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slideshowdownloaded_activity);

        adHolder = findViewById(R.id.ad_holder);
        headerText=findViewById(R.id.txtHeader);
        downloadedTabLayout=findViewById(R.id.realtiveTab1);
        downloadingTabLayout=findViewById(R.id.realtiveTab2);
        errorLayout=findViewById(R.id.relative_error);
        slideshowList=findViewById(R.id.recycleslideshow);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        headerText.setText(R.string.t_slide_show);

        // The public Downloads directory plus the folder name; listFiles below gives null when
        // that folder does not exist.
        mediaFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/" + "JaltaZoMaster");

        videoAdapter = new VideoFilesAdapter(mediaFiles, SlideshowVideoes.this,defaultFlag,"folder");
        slideshowList.setAdapter(videoAdapter);
        slideshowList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Runs on the still-empty list; the refresh that shows files comes after the folder is
        // read.
        videoAdapter.notifyDataSetChanged();

        videoAdapter.setOnItemClickListener(new VideoItemClickListener(SlideshowVideoes.this));


        mediaFiles.clear();

        File[] files = mediaFolder.listFiles();
        //If this pathname does not denote a directory, then listFiles() returns null.
        if (files == null) {
            if (mediaFiles.size()<=0){
                adHolder.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }else {
                videoAdapter.notifyDataSetChanged();
                adHolder.setVisibility(View.VISIBLE);
                smallAdLoads(true);
            }
        }else {
            if (files.length != 0) {

                // Sorted newest first by last-modified time, so the list order follows file dates,
                // not names.
                Arrays.sort(files, new SlideshowVideoesDateComparator(SlideshowVideoes.this));

                for (File file : files) {

                    String fileNameWithpath = file.getAbsolutePath();
                    // A file name without a dot keeps the whole path, which matches no extension.
                    String extension = fileNameWithpath.substring(Math.max(0, fileNameWithpath.lastIndexOf(".")));
                    int fileType = 0;

                    // Codes: .png is 4, .mp4 is 3, and .gif and every other extension stay 0,
                    // which the check below filters out, so only PNG and MP4 files are listed; for
                    // example, "clip.MP4" gives ".MP4" and type 3.
                    if (extension.equalsIgnoreCase(".png")) {
                        fileType = 4;
                    } else if (extension.equalsIgnoreCase(".mp4")) {
                        fileType = 3;
                    } else if (extension.equalsIgnoreCase(".gif")) {
                        fileType = 0;
                    }

                    if (fileType > 0) {
                        // Only a video has a duration; a .png has none.
                        String duration = "";
                        if (fileType == 3) {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            try {
                                // extractMetadata gives the duration in milliseconds as text;
                                // Long.parseLong throws NumberFormatException, a RuntimeException,
                                // if that text is null or not numeric, so such a file lands in the
                                // catch below.
                                retriever.setDataSource(file.getAbsolutePath());
                                duration = Utils.formateMilliSeccond(Long.parseLong(
                                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                            } catch (RuntimeException e) {
                                // A file that cannot be read as a video (an unfinished one) is
                                // listed without a duration.
                            } finally {
                                try {
                                    // release declares IOException on newer Android versions,
                                    // hence the nested try.
                                    retriever.release();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Passes an empty first value, the file name twice, the size in bytes as
                        // text, the duration text (empty for PNGs and unreadable videos), and the
                        // absolute path twice.
                        mediaFiles.add(new MediaFiles("", file.getName(), file.getName(),
                                String.valueOf(file.length()),
                                duration
                                , file.getAbsolutePath(), fileNameWithpath));
                    }

                }

                // The ad holder is shown and smallAdLoads runs only when at least one file was
                // listed.
                if (mediaFiles.size()>0){
                    if (videoAdapter!=null) {
                        videoAdapter.notifyDataSetChanged();
                        adHolder.setVisibility(View.VISIBLE);
                        smallAdLoads(true);
                    }
                }else {
                    adHolder.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }else {
                if (mediaFiles.size()<=0){
                    adHolder.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }else {
                    videoAdapter.notifyDataSetChanged();
                    adHolder.setVisibility(View.VISIBLE);
                    smallAdLoads(true);
                }
            }
        }

        downloadedTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab switches go through the app-level call with id 43 and navigate only in its
                // callback, on the UI thread, if the activity is still alive.
                VidMakerApp.getInstance().showInterstitial(SlideshowVideoes.this,
                        43, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {
                                if(!isFinishing()) { runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent=new Intent(SlideshowVideoes.this, ActivityVideoDownloaded.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        startActivity(intent);
                                        Animatoo.animateSwipeRight(SlideshowVideoes.this);
                                        // Finishing after the start takes this screen off the back
                                        // stack, so back does not return to it.
                                        finish();
                                    }
                                });
                                }

                            }
                        });
            }
        });
        // Same flow as the downloaded tab, but it opens the downloading screen.
        downloadingTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VidMakerApp.getInstance().showInterstitial(SlideshowVideoes.this,
                        43, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {

                                if(!isFinishing()) {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent=new Intent(SlideshowVideoes.this, ActivityVideoDownloading.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                            startActivity(intent);
                                            Animatoo.animateSwipeRight(SlideshowVideoes.this);
                                            finish();
                                        }
                                    });
                                }



                            }
                        });
            }
        });

    }

    @Override
    public void onDestroy() {
        destroyResads();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key.
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
