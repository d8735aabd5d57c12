/*
 * Shows the .mp4 and .png files in the JaltaZoMaster folder under the public Downloads directory
 * as a two-column grid, newest first. onViewCreated builds the views and adapter, then requests
 * storage permissions. Granting them creates the folder if needed and calls loadMedia, and
 * onResume reloads whenever the permissions are already held. loadMedia rebuilds mediaItems, the
 * list given to the adapter, and switches between the loader, the grid and the empty state.
 * Tapping a row shows an interstitial whose callback opens videos; the other row actions share the
 * file or delete it and reload.
 */
package com.jaltazo.videomaster.videocreator.selnetro;

import ads.AListener;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VidsFilesAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidFilesPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import bravilin.editor.VideoViewerActivity;
import bravilin.util.UtilAzrBalbina;

import welvanor.utils.UtilsQuinn;

/**
 * Shows downloaded media files in a grid
 * Tap a video to play it
 */
public class  FragmentDownload extends Fragment implements View.OnClickListener {

    /**
     * Bound in onViewCreated. loadMedia uses these views, so it must not run before that.
     */
    public View loaderView;
    public View errorView;
    public TextView titleText;
    public TextView descriptionText;
    public ImageView errorImage;
    public TextView retryText;

    //recycler view that holds all the media files
    public RecyclerView mediaRecycler;
    public LinearLayoutManager layoutManager;
    //array list store all the file items
    public final ArrayList<VidFilesPojo> mediaItems = new ArrayList<>();
    //adapter to load all the file items to recycler view
    public VidsFilesAdapter mediaAdapter;
    public PermissionListener permissionListener;

    /**
     * Set in onViewCreated. loadMedia lists this folder, and the permission callback creates it
     * when it is missing.
     */
    public File mediaDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interstitial is loaded early so it can be ready for the first tap. The cast requires
        // the host to be an AppCompatActivity.
        VidMakerApp.getInstance().loadInterstitial((AppCompatActivity) getActivity());
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doward, container, false);
    }

    /**
     * Initialize all the views like recycler view ...
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderView = view.findViewById(R.id.relative_loader);
        errorView = view.findViewById(R.id.relative_error);
        // All media is read from the "JaltaZoMaster" folder under the public Downloads directory.
        mediaDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/JaltaZoMaster");
        titleText = view.findViewById(R.id.txtHeadetText);
        descriptionText = view.findViewById(R.id.txtDesc);
        retryText = view.findViewById(R.id.txtTapToRetry);
        errorImage = view.findViewById(R.id.imgErrorImage);

        mediaRecycler = view.findViewById(R.id.mediarecycelrview);
        // A two-column grid.
        layoutManager = new WrapContentGridLayoutManager(getActivity(), 2);
        mediaRecycler.setHasFixedSize(true);
        mediaRecycler.setLayoutManager(layoutManager);

        mediaAdapter = new VidsFilesAdapter(getActivity(), mediaItems);
        mediaRecycler.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new VidsFilesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position, int actionSelector, String json) {
                // NO_POSITION means the row has no adapter position; reading mediaItems with it
                // would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                final VidFilesPojo model = mediaItems.get(position);
                switch (actionSelector) {
                    case 0:
                        // The ad callback, which runs later, opens the item tapped here.
                        VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {
                                // The ad callback can arrive after the fragment has left its
                                // activity. Without this check getActivity() could be null below.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The tapped item is used as it is: the list may have
                                        // been reloaded, or another row tapped, in the meantime.
                                        int viewType = model.getType();
                                        // Type 4 (.png) and type 5 do nothing. Only type 3 (.mp4)
                                        // opens VideoViewerActivity, passing the path under
                                        // "videourl" plus the two source extras.
                                        if (viewType == 4) {
                                            return;
                                        }
                                        if (viewType == 5) {
                                            return;
                                        }

                                        if (viewType == 3) {
                                            Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                            intent.putExtra("videourl", model.getPath());
                                            intent.putExtra("from_","fragmentdownload");
                                            intent.putExtra("new_from_","main");
                                            getActivity().startActivity(intent);
                                            return;
                                        }
                                    }
                                });
                            }
                        });


                        break;
                    case 1:
                        String shareURL = getString(R.string.appsharelink);
                        // Handed on as a file URL: the share task fetches what it shares from a URL.
                        UtilsQuinn.shareWithWhatsApp(getActivity(), shareURL, "file://" + model.getPath());
                        break;
                    // The list is reloaded only when the delete succeeds. If the file is already
                    // gone, nothing happens and the row stays until the next load.
                    case 156:
                        //delete file then reload recycler view
                        try {
                            File file = new File(model.getPath());
                            if (file.exists()) {
                                boolean deleted = file.delete();
                                if (deleted) {
                                    loadMedia(FragmentDownload.this);
                                } else {
                                    UtilAzrBalbina.showToastShort("error !", getActivity());
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        break;
                }
            }
        });
        //load the media files once storage permission is granted
        permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {

                // The result of mkdirs is not checked. A freshly created folder is empty, so
                // loadMedia then shows the empty state.
                if(!mediaDir.exists()) {
                    mediaDir.mkdirs();
                }

                loadMedia(FragmentDownload.this);
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                UtilsQuinn.showToastShort("Storage permission denied !", getActivity());
            }
        };
        // The answer arrives in permissionListener. Both read and write access must be granted for
        // onPermissionGranted to run.
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setRationaleTitle("Storage access permission !")
                .setRationaleMessage("This permission will help to find status file from phone storage")
                .setDeniedTitle("Permission denied ?")
                .setDeniedMessage(
                        "If you denied storage access permission you will not be retrieve your status files")
                .setGotoSettingButtonText("Setting")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    @Override
    public void onResume() {
        super.onResume();
        // the start screen keeps this view while the editor saves new videos into the folder
        if (TedPermissionUtil.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadMedia(this);
        }
    }

    /**
     * Load all the media files from the download folder, newest first
     * Convert each file to VidFilesPojo and store it into list
     * Notify the adapter to show the new items
     */
    public static void loadMedia(FragmentDownload downloadfragment) {
        // This is static and works only through the fragment passed in. That fragment must have
        // run onViewCreated, because its views, mediaDir and adapter are all used here.
        downloadfragment.hideError();
        downloadfragment.loaderView.setVisibility(View.VISIBLE);

        // Because the list is cleared here, the two early-return branches below always find it
        // empty and end in showEmptyState(3).
        downloadfragment.mediaItems.clear();
        //get the files from the download folder
        File[] files = downloadfragment.mediaDir.listFiles();
        //if there is no file on the directory otherwise sort and add file to adapter
        if (files != null) {

            if (files.length == 0) {
                downloadfragment.loaderView.setVisibility(View.GONE);
                if (downloadfragment.mediaItems.size() > 0) {
                    downloadfragment.mediaAdapter.notifyDataSetChanged();
                } else {
                    downloadfragment.showEmptyState(3);
                }
                return;
            }

            // Newer files sort first. For example, files modified at 200 and 100 compare as -1, so
            // the one at 200 comes first; equal times keep no particular order.
            Arrays.sort(files, new Comparator() {
                public int compare(Object o1, Object o2) {
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
        } else {
            downloadfragment.loaderView.setVisibility(View.GONE);
            if (downloadfragment.mediaItems.size() > 0) {
                downloadfragment.mediaAdapter.notifyDataSetChanged();
            } else {
                downloadfragment.showEmptyState(3);
            }
            return;
        }

        //walk through all the files and pick the type by extension
        for (File file : files) {
            String path = file.getAbsolutePath();
            // The extension includes the dot and is matched case-insensitively. For example,
            // "/d/clip.MP4" gives ".MP4", which becomes type 3.
            int dotIndex = path.lastIndexOf(".");
            String fileExtension = dotIndex >= 0 ? path.substring(dotIndex) : "";


            // Unknown extensions and ".gif" both stay 0, so the mediaType > 0 test leaves them out
            // of the grid.
            int mediaType = 0;
            if (fileExtension.equalsIgnoreCase(".png")) {
                mediaType = 4;
            } else if (fileExtension.equalsIgnoreCase(".mp4")) {
                mediaType = 3;
            } else if (fileExtension.equalsIgnoreCase(".gif")) {
                mediaType = 0;
            }
            if (mediaType > 0) {
                // The authority string must match the provider declared for the app. getActivity()
                // must be non-null here, so the fragment has to be attached.
                Uri uri = FileProvider.getUriForFile(
                        downloadfragment.getActivity().getApplicationContext(),
                        "com.jaltazo.videomaster.videocreator.selnetro.provider",
                        file);
                //add file to arraylist then notify to the adapter
                downloadfragment.mediaItems.add(new VidFilesPojo(file.getName(), uri, path, mediaType));
            }
        }
        downloadfragment.loaderView.setVisibility(View.GONE);
        if (downloadfragment.mediaItems.size() > 0) {
            downloadfragment.mediaAdapter.notifyDataSetChanged();
        } else {
            downloadfragment.showEmptyState(3);
        }
    }

    /**
     * Hide the error view
     */
    public final void hideError() {
        errorView.setVisibility(View.GONE);
    }


    /**
     * Show empty state with message
     *
     * @param type : kind of empty state
     */
    public final void showEmptyState(int type) {

        // The texts are reset on every call. The image is set only for types 1 to 3, so any other
        // type keeps whatever image was shown before.
        retryText.setText("Tap to retry");
        titleText.setText("No Media Found !");
        descriptionText.setText("There is no Media to show. Make sure you Record video or Create from Photos");

        if (type == 1 || type == 2 || type == 3) {
            errorImage.setImageResource(R.drawable.imtyeonardo_haji);
        }

        //show box
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The id is read but nothing is done with it.
        v.getId();
    }

    /**
     * This is an inner class, so it holds a reference to the fragment. An
     * IndexOutOfBoundsException during layout is printed and that pass is skipped; other
     * exceptions still propagate.
     */
    public class WrapContentGridLayoutManager extends GridLayoutManager {

        public WrapContentGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }
    }

}
