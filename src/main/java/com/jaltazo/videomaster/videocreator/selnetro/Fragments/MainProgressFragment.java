/*
 * Shows downloads from Pump in a RecyclerView, either unfinished ones or finished ones, depending
 * on the "type_" argument read in onViewCreated. AdapterProgressList links each download and its
 * DownloadViewHolder both ways: the holder becomes the download's extra data and is recorded in
 * holderDownloads. progressListener uses that pair to rebind only the row that still shows the
 * reporting download. In "progess" mode a finished download is moved to the download folder,
 * offered in a bottom sheet and removed from the list. In the other mode a tap opens the file, and
 * videos go through a storage permission check and an interstitial before the player.
 * onViewCreated must run before FetchdataToList or any click handling, because it assigns the
 * views, the type and permissionListener.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import ads.AListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.imageview.ShapeableImageView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityVideoDownloaded;
import com.jaltazo.videomaster.videocreator.selnetro.ActivityVideoDownloading;
import com.jaltazo.videomaster.videocreator.selnetro.ImgViewerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.VidPlayerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.customlistenener.Video_Store_Listen;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.Pump;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.InfoDownload;
import com.jaltazo.videomaster.videocreator.selnetro.downmanager.core.ListenerDownload;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.dialogs.DeleteClickListener;
import app.listeners.dialogs.DismissDialogRunnable;
import app.listeners.dialogs.ItemRemovedRunnable;
import app.listeners.dialogs.MenuClickListener;
import app.listeners.dialogs.OpenFileClickListener;
import app.listeners.dialogs.RemoveItemRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and the fragment itself is handed to the listener and runnable objects built
 * in this class, so those objects can read and change the list state.
 */
public class MainProgressFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps each bound holder to the download it shows now; onBindViewHolder overwrites the entry
     * on every bind, and progressListener reads it to tell whether a holder has since been reused
     * for another download.
     */
    public final HashMap<DownloadViewHolder, InfoDownload> holderDownloads = new HashMap<>();
    /**
     * The same list object is given to the adapter as its items, so FetchdataToList refills it in
     * place rather than replacing it.
     */
    public List<InfoDownload> downloads = new ArrayList<>();
    /**
     * Download id to the path the file was moved to after finishing; playDownloadedVideo prefers
     * this entry over the download's own path.
     */
    public HashMap<String, String> filePaths = new HashMap<>();
    /**
     * Must be set before playDownloadedVideo or showVideoPlayDialog runs, since both dereference
     * it without a null check; click handlers and the file-moved callback set it first.
     */
    public InfoDownload selectedDownload = null;
    public RecyclerView recyclerView;
    public RelativeLayout errorLayout;
    /**
     * "progess" and "slide" list unfinished downloads; any other value lists finished ones. Only
     * "progess" shows the play/pause and close buttons and removes rows as they finish.
     */
    public String type = "";

    public AdapterProgressList adapter;
    /**
     * Created in onViewCreated; both permission paths pass it to TedPermission, so a grant ends in
     * playDownloadedVideo.
     */
    public PermissionListener permissionListener;

    public MainProgressFragment() {

    }


    public ListenerDownload progressListener = new ListenerDownload(this) {
        @Override
        public void onProgress(int progress) {
            InfoDownload downloadInfo = getDownloadInfo();
            Object extra = downloadInfo.getExtraData();
            // The extra data is set to a holder only in onBindViewHolder, so a download that has
            // never been bound to a row is skipped.
            if (!( extra instanceof DownloadViewHolder)) return;
            DownloadViewHolder holder = ( DownloadViewHolder) extra;

            InfoDownload downloadInHashMap = holderDownloads.get(holder);
            // A holder can be reused for another download while an older download still names it
            // as extra data. Rebinding happens only when the ids match. Example: the holder now
            // shows B and A reports progress; the map gives B, the ids differ, and nothing
            // changes.
            if (downloadInHashMap != null && downloadInHashMap.getId().equals(downloadInfo.getId())) {
                holder.bindData(downloadInfo);
            }
        }
    };



    /**
     * Removes a row from the list and then sets the empty view and the host activity's ad to match
     * the new size. Does nothing once the activity is gone or finishing.
     */
    public static void removeDownloadAt(MainProgressFragment fragment, int position) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        // -1 is what getAdapterPosition reports for a holder with no position. It and out-of-range
        // values skip the removal, but the empty-state update below still runs.
        if (fragment.downloads != null && position != -1 && position < fragment.downloads.size()) {
            fragment.downloads.remove(position);
            // The list shrinks now, but the adapter is told through a posted runnable. This is
            // reached from bindData, so posting keeps adapter notification out of the bind pass in
            // progress.
            fragment.recyclerView.post(new ItemRemovedRunnable(fragment, position));
        }
        // An empty list shows the error layout and hides the ad. A host that is neither of the two
        // activities only gets the layout toggled.
        if (fragment.downloads == null || fragment.downloads.size() <= 0)
        {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            if(fragment.getActivity() instanceof ActivityVideoDownloaded)
                ((ActivityVideoDownloaded)fragment.getActivity()).hideAd();
            else if(fragment.getActivity() instanceof ActivityVideoDownloading)
                ((ActivityVideoDownloading)fragment.getActivity()).hideAd();
        }
        else
        {
            fragment.errorLayout.setVisibility(View.GONE);
            if(fragment.getActivity() instanceof ActivityVideoDownloaded)
                ((ActivityVideoDownloaded)fragment.getActivity()).showAd();
            else if(fragment.getActivity() instanceof ActivityVideoDownloading)
                ((ActivityVideoDownloading)fragment.getActivity()).showAd();
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Read before the list is built, because FetchdataToList and every holder's
            // constructor branch on type.
            type = getArguments().getString("type_");
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        errorLayout = view.findViewById(R.id.relative_error);
        TextView textView = view.findViewById(R.id.txtHeadetText);

        progressListener.enable();

        NRecyclerLayoutManager layoutManager = new NRecyclerLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's own size does not depend on its adapter's contents, so item changes
        // skip a full relayout of the parent.
        recyclerView.setHasFixedSize(true);

        // A grant always plays selectedDownload. A denial does nothing, leaving the row as it was.
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                playDownloadedVideo();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        // Passes false because setting the adapter inside FetchdataToList already makes the first
        // bind.
        FetchdataToList(false);
    }


    /**
     * Rebuilds the list from Pump.getAllDownloadList by filtering on type, attaches the adapter,
     * and switches the empty view and the ad. Example: A is finished and B is running; with
     * "progess" or "slide" only B is kept, with "" only A. Needs recyclerView and errorLayout, so
     * it works only after onViewCreated.
     */
    public void FetchdataToList(boolean isNotify) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (downloads == null) {
            downloads = new ArrayList<>();
        }
        // Cleared in place so the adapter, holding the same list, sees the new contents.
        downloads.clear();
        List<InfoDownload> allDownloads = Pump.getAllDownloadList();
        for (InfoDownload info : allDownloads) {
            if (type.equalsIgnoreCase("progess")) {
                if (!info.isFinished()) {
                    downloads.add(info);
                }
            } else if (type.equalsIgnoreCase("slide")) {
                if (!info.isFinished()) {
                    downloads.add(info);
                }
            } else {
                if (info.isFinished()) {
                    downloads.add(info);
                }
            }
        }

        // Built once with references to holderDownloads and downloads, so later refills reach it
        // without a new adapter.
        if (adapter == null) {
            adapter = new AdapterProgressList(holderDownloads, downloads);
        }
        // A view made again for this fragment gets the same adapter.
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        if (downloads != null && downloads.size()>0) {
            if(getActivity() instanceof ActivityVideoDownloaded)
                ((ActivityVideoDownloaded)getActivity()).showAd();
            else if(getActivity() instanceof ActivityVideoDownloading)
                ((ActivityVideoDownloading)getActivity()).showAd();
            errorLayout.setVisibility(View.GONE);
        }
        else
        {
            errorLayout.setVisibility(View.VISIBLE);
            if(getActivity() instanceof ActivityVideoDownloaded)
                ((ActivityVideoDownloaded)getActivity()).hideAd();
            else if(getActivity() instanceof ActivityVideoDownloading)
                ((ActivityVideoDownloading)getActivity()).hideAd();
        }
        // true is for refreshing an adapter that is already attached; the first call relies on
        // setAdapter instead.
        if (isNotify) {
            adapter.notifyDataSetChanged();
        }
    }




    /**
     * Opens the image screen with the file URI and the "download" type; any failure to start it is
     * only printed.
     */
    public final void openImageViewer(String uri) {
        try {
            Intent intent = new Intent(getActivity(), ImgViewerActivity.class);
            intent.putExtra("file_uri", uri);
            intent.putExtra("file_name", "");
            intent.putExtra("type_", "download");
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Wraps the file in a content URI from the FileProvider authority and offers it with its MIME
     * type through a chooser titled with view_text.
     */
    public final void openFileChooser(String filePath) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            String mimeType = Utils.getMimeType(Uri.parse(filePath));
            Intent intent = new Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths; the catch below absorbs it and nothing opens.
            Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.jaltazo.videomaster.videocreator.selnetro.provider", new File(filePath));
            intent.setDataAndType(contentUri, mimeType);
            startActivity(Intent.createChooser(intent, getString(R.string.view_text)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the path and opens the player after the interstitial step. Example: download "x" was
     * moved to P, so filePaths maps x to P and P is played; with no entry, or an empty one, the
     * download's own path is used.
     */
    public final void playDownloadedVideo() {
        final String path;
        if (filePaths != null) {
            String newPath = filePaths.get(selectedDownload.getId());
            if (newPath != null && !newPath.isEmpty()) {
                path = newPath;
            } else {
                path = selectedDownload.getFilePath();
            }
        } else {
            path = selectedDownload.getFilePath();
        }
        // The player opens from the ad callback whatever id and code it reports, so playback
        // follows the interstitial step in every outcome.
        VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
            @Override
            public void AventListener(int id, int code) {
                // The callback can arrive after the user has left, so the activity is checked
                // again before launching.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getActivity(), VidPlayerActivity.class);
                        intent.putExtra("filePath", path);
                        intent.putExtra("type_", "download");
                        intent.putExtra("fileName", "");
                        // 5911 is matched in onActivityResult to show the rate dialog when the
                        // player returns RESULT_OK.
                        startActivityForResult ( intent,5911);
                    }
                });
            }
        });
    }


    /**
     * On API 29 (Q) and lower, read and write storage permissions are requested first and a grant
     * reaches playDownloadedVideo through permissionListener. Newer versions play at once. Callers
     * set selectedDownload beforehand.
     */
    public final void checkStoragePermissionAndPlay() {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }
            TedPermission.create()
                    .setPermissionListener(permissionListener)
                    .setRationaleTitle(getResources().getString(R.string.Storage_Permission))
                    .setRationaleMessage(getResources().getString(R.string.Storage_Permission_play_video_msg))
                    .setDeniedTitle(getResources().getString(R.string.Storage_Permission_deny))
                    .setDeniedMessage(getResources().getString(R.string.Storage_Permission_deny_msg))
                    .setGotoSettingButtonText(getResources().getString(R.string.settings))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        } else {
            playDownloadedVideo();
        }

    }





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5911) {
            if (resultCode == Activity.RESULT_OK) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.showDisclamerRateDialog(getActivity());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_progressview, container, false);
    }



    /**
     * Shows a bottom sheet for a just-finished file, only in "progess" mode. Images and other
     * files get the view label, videos get the play label. The sheet can be cancelled and closes
     * on its own after 3500 ms (3.5 seconds). Any exception, such as a missing view in the layout,
     * is printed and no sheet appears.
     */
    public void showVideoPlayDialog(final String filePath) {
        try {
            if (!type.equalsIgnoreCase("progess")) {
                return;
            }

            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(),R.style.CustomBSheetTheme);
            dialog.setContentView(R.layout.dialog_bottom_play);
            ImageView imgThumb = dialog.findViewById(R.id.imgThumb);
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView txtPlay = dialog.findViewById(R.id.txtPlay);
            TextView txt2 = dialog.findViewById(R.id.txt2);





            String actionLabel = "";
            if (Utils.isImageFile(filePath)) {
                txt2.setText(getResources().getString(R.string.downloaded_image));
                actionLabel = getResources().getString(R.string.view_text);
            } else if (Utils.isVideoFile(filePath)) {
                txt2.setText(getResources().getString(R.string.downloaded_video));
                actionLabel = getResources().getString(R.string.play);
            } else {
                txt2.setText(getResources().getString(R.string.downloaded_file));
                actionLabel = getResources().getString(R.string.view_text);
            }


            txtPlay.setText(actionLabel);

            if (imgThumb != null) {
                // error(url) makes Glide try the remote URL if the local file cannot be loaded.
                // Size 200x200 and RGB_565 (2 bytes per pixel instead of 4) keep the thumbnail
                // small.
                Glide.with(this).load(filePath).placeholder(R.drawable.img_place_holder).error(selectedDownload.getUrl()).apply(new RequestOptions().dontAnimate().fitCenter().override(200,200).format(DecodeFormat.PREFER_RGB_565)).into(imgThumb);
            }


            if (txtTitle != null) {
                txtTitle.setText(selectedDownload.getName());
            }

            // Tapping the label hands the file path to OpenFileClickListener together with the
            // dialog.
            txtPlay.setOnClickListener(new OpenFileClickListener(this, dialog,filePath));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // new Handler() uses the calling thread's looper, here the UI thread, so the dismiss
            // runnable runs there.
            new Handler().postDelayed(new DismissDialogRunnable(this, dialog), 3500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static final int DEFAULT_STATE = 0;
        /**
         * Gives the listener objects built with this holder a path back to the fragment.
         */
        public final MainProgressFragment fragment = MainProgressFragment.this;
        public InfoDownload download;
        /**
         * 0 until the first bind, 1 while the resume icon is shown, 2 while the pause icon is
         * shown. RUNNING uses it to set the pause icon only when it is not already shown, instead
         * of on every progress update.
         */
        public int actionState = DEFAULT_STATE;
        public ShapeableImageView thumbnail;
        public ImageView optionsButton;
        public ImageView playPauseButton;
        public ImageView closeButton;
        public ProgressBar progressBar;
        public TextView titleText, speedText, downloadText;
        /**
         * Last bound status; onClick switches on it to choose resume, pause or play.
         */
        public InfoDownload.Status status;

        public DownloadViewHolder(View itemView, AdapterProgressList adapterDownload) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.imgThumb);
            this.optionsButton = itemView.findViewById(R.id.imgOptions);
            this.progressBar = itemView.findViewById(R.id.progress);
            this.titleText = itemView.findViewById(R.id.txtTitle);
            this.closeButton = itemView.findViewById(R.id.imgClose);
            this.playPauseButton = itemView.findViewById(R.id.imgPlayPause);

            // Buttons are set once per holder, since type does not change after onViewCreated.
            if (!type.equalsIgnoreCase("progess")) {
                optionsButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
                playPauseButton.setVisibility(View.GONE);
            } else {
                optionsButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                playPauseButton.setVisibility(View.VISIBLE);
            }

            this.speedText = itemView.findViewById(R.id.tv_speed);
            this.downloadText = itemView.findViewById(R.id.tv_download);

            playPauseButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
            optionsButton.setOnClickListener(new MenuClickListener(this));
            closeButton.setOnClickListener(new DeleteClickListener(this));
        }

        /**
         * Fills the row from a download and reacts to its status. bindData is called on each
         * adapter bind and again on each progress callback for the same row, so every step must
         * tolerate repeats. It returns early when the download or its status is null, or when the
         * activity is gone, so rows keep their old text in those cases.
         */
        public void bindData(final InfoDownload download) {
            if (download == null) return;
            if (download.getStatus() == null) return;

            this.download = download;
            // Shared with the file-moved callback so the finished item is removed only once
            final boolean[] isRemoved = {false};

            status = download.getStatus();
            titleText.setText(download.getName());
            int progress = download.getProgress();
            progressBar.setProgress(progress);

            // A full bar is hidden. The same check runs again below to set the size text.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }


            if (getActivity() == null) {
                return;
            }
            if (getActivity().isFinishing()) {
                return;
            }

            // Finished rows in the finished list load the local file, with the URL as fallback.
            // Other rows load the URL only when the image is empty or its tag names a different
            // URL. Example: a row already showing URL U is rebound with U, so no reload.
            if (!type.equalsIgnoreCase("progess") && download.isFinished()) {
                Glide.with(getActivity()).load(download.getFilePath()).placeholder(R.drawable.img_place_holder).error(download.getUrl()).apply(new RequestOptions().dontAnimate().fitCenter().override(200,200).format(DecodeFormat.PREFER_RGB_565)).into(thumbnail);
            } else if ((thumbnail.getDrawable() == null || !download.getUrl().equals(thumbnail.getTag())) && (type.equalsIgnoreCase("progess") || !download.isFinished())) {
                // The tag names the download shown, so a recycled row loads its own.
                thumbnail.setTag(download.getUrl());
                Glide.with(getActivity()).load(download.getUrl()).placeholder(R.drawable.img_place_holder).error(download.getFilePath()).apply(new RequestOptions().dontAnimate().fitCenter().override(200,200).format(DecodeFormat.PREFER_RGB_565)).into(thumbnail);
            }


            String speed = "";
            // speed stays empty unless the download is RUNNING, so every other unfinished row
            // shows the "paused" label below.
            if (status == InfoDownload.Status.STOPPED
                    || status == InfoDownload.Status.PAUSED
                    || status == InfoDownload.Status.FAILED) {
                playPauseButton.setImageResource(R.drawable.icon_download);
                actionState = 1;
            } else if (status == InfoDownload.Status.PAUSING
                    || status == InfoDownload.Status.WAIT) {
                playPauseButton.setImageResource(R.drawable.icon_pause);
                actionState = 2;
            } else if (status == InfoDownload.Status.RUNNING) {
                speed = download.getSpeed();
                if (actionState != 2) {
                    actionState = 2;
                    playPauseButton.setImageResource(R.drawable.icon_pause);
                }
            } else if (status == InfoDownload.Status.FINISHED) {
                // A finished download is moved to the download folder, with the row's current
                // position passed along and returned in the callback.
                Utils.sendFileInDownloadFolder(
                        getActivity(),
                        download.getName(),
                        null,
                        false,
                        getAdapterPosition(),
                        true,
                        new StoreListener() {
                            @Override
                            public void onFileMoved(int result, int adapterPos, String downloadedFilePath) {
                                // Only result 1 is acted on; any other result leaves the row and
                                // dialog untouched.
                                if (result == 1) {
                                    if (!downloadedFilePath.isEmpty()) {
                                        // The new path is stored on the download and in filePaths
                                        // only when it differs, so playDownloadedVideo later finds
                                        // the moved file by id.
                                        if (download.getFilePath() != null && !download.getFilePath().equals(downloadedFilePath)) {
                                            download.updateFilePath(downloadedFilePath);
                                            filePaths.put(download.getId(), downloadedFilePath);
                                        }
                                    }
                                    selectedDownload = download;
                                    showVideoPlayDialog(downloadedFilePath);
                                    if (type.equalsIgnoreCase("progess")) {
                                        if (!isRemoved[DEFAULT_STATE]) {
                                            isRemoved[DEFAULT_STATE] = true;
                                            recyclerView.post(new RemoveItemRunnable(this, adapterPos));
                                        }
                                    }
                                }
                            }
                        });
            }

            // Finished: shows the total size, formatted for the device locale by Formatter, inside
            // the download_done_str text, in the larger app_text style.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
                speedText.setVisibility(View.GONE);
                long contentLength = download.getContentLength();
                String downloadTextStr = Formatter.formatFileSize(getActivity(), contentLength);
                downloadText.setText(downloadTextStr);
                downloadText.setText(getString(R.string.download_done_str, downloadTextStr));
                downloadText.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_text));
                downloadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
            } else {
                progressBar.setVisibility(View.VISIBLE);
                downloadText.setTextColor(ContextCompat.getColor(getActivity(), R.color.materialcolorpicker__grey));
                downloadText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9sdp));
                speedText.setVisibility(View.VISIBLE);
                if (speed.isEmpty()) {
                    speedText.setText(getResources().getString(R.string.paused));
                } else {
                    speedText.setText(speed);
                }

                long completedSize = download.getCompletedSize();
                long contentLength = download.getContentLength();
                String completedSizeStr = Formatter.formatFileSize(getActivity(), completedSize);
                String contentLengthStr = Formatter.formatFileSize(getActivity(), contentLength);
                downloadText.setText(getString(R.string.download_speed_str, completedSizeStr, contentLengthStr));
            }

            // In "progess" mode a finished row leaves the list during this bind. A position of -1
            // from a detached holder only refreshes the empty state.
            if (type.equalsIgnoreCase("progess")) {
                if (download.isFinished()) {
                    if (!isRemoved[DEFAULT_STATE]) {
                        removeDownloadAt(MainProgressFragment.this, getAdapterPosition());
                        isRemoved[DEFAULT_STATE] = true;
                    }
                }
            }

        }

        /** File-move answer of this row; RemoveItemRunnable reaches the row through holder. */
        public abstract class StoreListener implements Video_Store_Listen {
            public final DownloadViewHolder holder = DownloadViewHolder.this;
        }

        @Override
        public void onClick(final View v) {
            if (type.equalsIgnoreCase("progess")) {
                switch (v.getId()) {
                    case R.id.imgPlayPause:
                        switch (status) {
                            case STOPPED:
                            case PAUSED:
                            case FAILED:
                                Pump.resume(download.getId());
                                break;

                            case RUNNING:
                                Pump.pause(download.getId());
                                break;
                            case FINISHED:
                                selectedDownload = download;
                                // Same permission flow as checkStoragePermissionAndPlay, with
                                // selectedDownload set just before.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    if (getActivity().isFinishing()) {
                                        return;
                                    }
                                    TedPermission.create()
                                            .setPermissionListener(permissionListener)
                                            .setRationaleTitle(getResources().getString(R.string.Storage_Permission))
                                            .setRationaleMessage(getResources().getString(R.string.Storage_Permission_play_video_msg))
                                            .setDeniedTitle(getResources().getString(R.string.Storage_Permission_deny))
                                            .setDeniedMessage(getResources().getString(R.string.Storage_Permission_deny_msg))
                                            .setGotoSettingButtonText(getResources().getString(R.string.settings))
                                            .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .check();
                                } else
                                    playDownloadedVideo();
                                break;
                        }
                        break;
                }
            } else {
                // Finished list: images go to the viewer, videos through the permission check to
                // the player, and anything else to the system chooser.
                selectedDownload = download;
                if (Utils.isImageFile(selectedDownload.getFilePath())) {
                    openImageViewer(selectedDownload.getFilePath());
                } else if (Utils.isVideoFile(selectedDownload.getFilePath())) {
                    checkStoragePermissionAndPlay();
                } else {
                    openFileChooser(selectedDownload.getFilePath());
                }
            }
        }

    }

    /**
     * Binds the downloads list to DownloadViewHolder rows. Every position uses the same row
     * layout, which is why getItemViewType returns 0.
     */
    public class AdapterProgressList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<InfoDownload> items;
        public HashMap<DownloadViewHolder, InfoDownload> holderMap;

        public AdapterProgressList(HashMap<DownloadViewHolder, InfoDownload> holderMap, List<InfoDownload> items) {
            this.items = items;
            this.holderMap = holderMap;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            InfoDownload download = items.get(position);
            // The link runs both ways: the download can find its row for progress updates, and the
            // map records the row's current download, which put replaces on every rebind.
            download.setExtraData(holder);
            this.holderMap.put(( DownloadViewHolder) holder, download);
            ( (DownloadViewHolder) holder).bindData(download);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_downloading, parent, false);
            return new DownloadViewHolder(view, this);
        }
    }


    /**
     * Plain vertical list layout (the LinearLayoutManager default) used by this fragment's
     * RecyclerView.
     */
    public static class NRecyclerLayoutManager extends LinearLayoutManager {

        public NRecyclerLayoutManager(Context context) {
            super(context);

        }

        // Exceptions thrown during layout are ignored
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception ex) {
            }
        }
    }

}
