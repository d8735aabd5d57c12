/*
 * Shows a two-column grid of status files passed in through fragment arguments and turns taps on
 * each cell into viewing, saving or sharing that file. onCreate takes the list from the arguments
 * before any view exists. onViewCreated finds the views and calls setupRecyclerView, which builds
 * an AdapterWStatus over that same list with source "whatsapp" and registers one click listener.
 * That listener gets the adapter position and an action code: 0 opens a viewer after an
 * interstitial, 1 saves the file through Utils.MoveToDownloads and 2 opens a share chooser.
 * Pull-to-refresh is handed to RefreshListener2, which is given this fragment.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AListener;

import com.jaltazo.videomaster.videocreator.selnetro.ImgViewerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidMakerApp;
import com.jaltazo.videomaster.videocreator.selnetro.VidPlayerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.AdapterWStatus;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;
import com.jaltazo.videomaster.videocreator.selnetro.model.changesplacelistner;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import app.listeners.dialogs.RefreshListener2;

import java.io.File;
import java.util.ArrayList;

public class WaWabFragmentIndirect extends Fragment {
    public AdapterWStatus adapter;
    /**
     * Starts empty and is replaced in onCreate when arguments exist; the adapter is built over
     * this same list object, so a position it reports indexes straight into it.
     */
    public ArrayList<RoronowaModel> files = new ArrayList<>();
    public RelativeLayout errorLayout;
    public TextView headerText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Grid manager that setupRecyclerView uses with two spans; it differs from GridLayoutManager
     * only in onLayoutChildren.
     */
    public static class WrapContentGridLayoutManager extends GridLayoutManager {
        public WrapContentGridLayoutManager(Context ctx, int spanCount) {
            super(ctx, spanCount);
        }

        // Swallows index errors thrown during layout
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                // The exception is printed and not rethrown, so that layout pass ends without
                // crashing the app.
                e.printStackTrace();
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wa_wab_conviction, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.appRecyclerview);
        this.errorLayout = view.findViewById(R.id.relative_error);
        this.headerText = view.findViewById(R.id.txtHeadetText);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_folders);
        // setupRecyclerView needs all four views found first, because it reads errorLayout and
        // headerText as well as recyclerView.
        setupRecyclerView();
        swipeRefresh.setOnRefreshListener(new RefreshListener2(WaWabFragmentIndirect.this));
    }

    public WaWabFragmentIndirect() {
        new ArrayList<>();
    }

    /**
     * Reads files as onCreate left it, so the arguments must be in place before the view is
     * created.
     */
    public final void setupRecyclerView() {
        adapter = new AdapterWStatus(getActivity(), files, "whatsapp");
        recyclerView.setLayoutManager(new WrapContentGridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The empty check runs only here, so the error layout reflects files at setup time; with
        // no arguments files stays the empty initial list and the no-status text is shown.
        if (files.size() == 0) {
            errorLayout.setVisibility(View.VISIBLE);
            headerText.setText(R.string.t_No_Status_Found);
        } else {
            errorLayout.setVisibility(View.GONE);
        }

        adapter.setOnItemClickListener(new AdapterWStatus.OnItemClickListener() {


            @Override
            public void onItemClick(View view, final int position, final int action) {
                // The adapter passes getAdapterPosition, which is NO_POSITION (-1) while the
                // holder has no settled position; this guard keeps -1 away from files.get.
                if (position != RecyclerView.NO_POSITION) {
                    if (action == 0) {
                        // The viewer opens only from this callback, so nothing opens until the
                        // interstitial call reports back; the id and code it passes are not read.
                        VidMakerApp.getInstance().showInterstitial((AppCompatActivity) getActivity(), 35, new AListener() {
                            @Override
                            public void AventListener(int id, int code) {
                                // The activity may be gone or finishing by the time the callback
                                // arrives, and in either case nothing is launched.
                                if ((getActivity() == null))
                                    return;

                                if ((getActivity().isFinishing()))
                                    return;

                                // Runs the launch on the UI thread, whichever thread delivers the
                                // callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent;
                                        // For images the extras are file_uri and file_name, and
                                        // the final put stores type_ = "status". For videos, type_
                                        // = "status" is put first, then key becomes "fileName" and
                                        // the final put stores the file name under it.
                                        String key = "type_";
                                        String filename = "";
                                        if (files.get(position).getType().equalsIgnoreCase("image")) {
                                            intent = new Intent(getActivity(), ImgViewerActivity.class);
                                            intent.putExtra("file_uri", files.get(position).getFileUri());
                                            intent.putExtra("file_name", files.get(position).getFileName());
                                            filename = "status";
                                        } else {
                                            intent = new Intent(getActivity(), VidPlayerActivity.class);
                                            intent.putExtra("filePath", files.get(position).getFileUri());
                                            intent.putExtra(key, "status");
                                            key = "fileName";
                                            filename = files.get(position).getFileName();
                                        }
                                        intent.putExtra(key, filename);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    } else if (action == 1) {
                        // The item is passed by its file name and parsed URI; the listener treats
                        // result 1 as saved and any other value as a failure.
                        Utils.MoveToDownloads(getContext(), files.get(position).getFileName(), Uri.parse(files.get(position).getFileUri()), true, -1, false, new changesplacelistner() {
                            public void onMoved(int result, int listPosition, String targetPath) {
                                if (result == 1) {
                                    Utils.showToastMsg("Status Saved", getActivity(), false);
                                    // Rebinding makes AdapterWStatus check again for a saved copy
                                    // of each file, which changes whether the download text shows.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Utils.showToastMsg("Failed to Save status", getActivity(), false);
                                }
                            }
                        });
                    } else if (action == 2) {
                        if (files.get(position).getType().equals("image")) {
                            try {
                                // The URI goes into both EXTRA_STREAM and ClipData, and the read
                                // grant flag covers URIs in the intent's clip data, so the chosen
                                // app can open the content.
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(files.get(position).getFileUri()));
                                shareIntent.putExtra(Intent.EXTRA_TEXT, files.get(position).getFileName());
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.setClipData(ClipData.newUri(getContext().getContentResolver(), getString(R.string.app_name), Uri.parse(files.get(position).getFileUri())));
                                startActivity(Intent.createChooser(shareIntent, "Share Status"));
                            } catch (Exception e) {
                                // A failure to build or start the chooser is only printed; the
                                // user sees nothing.
                                e.printStackTrace();
                            }
                        } else {
                            // Video entries are document URIs too, shared as they are.
                            Uri videoUri = Uri.parse(files.get(position).getFileUri());
                            Intent videoShareIntent = new Intent(Intent.ACTION_SEND);
                            videoShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            videoShareIntent.setType("video/*");
                            videoShareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                            getContext().startActivity(Intent.createChooser(videoShareIntent, "Share Video"));
                        }
                    }
                }
            }
        });

    }

    /**
     * A fragment's onCreate runs before onCreateView and onViewCreated, so files is already
     * replaced when setupRecyclerView builds the adapter.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.files = (ArrayList) getArguments().get("files_list");
            ArrayList videoFiles = (ArrayList) getArguments().get("files_list_video");
        }
    }
}
