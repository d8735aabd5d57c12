/*
 * Handles row actions from the Saved page's adapter. It reads the file and its type at the clicked
 * position from the fragment's parallel files and models lists. Action 0 starts the video player
 * or the image viewer with type_ "download". Action 2 shares the file through a FileProvider
 * content URI, and action 3 shows a confirm dialog whose Yes button gets this listener and the
 * position. Any other action code does nothing.
 */
package com.jaltazo.videomaster.videocreator.selnetro.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.ImgViewerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.VidPlayerActivity;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.AdapterWStatus;

import app.listeners.dialogs.DeleteStatusClickListener;

import java.io.File;

/**
 * Row actions on the Saved page: 0 opens the status in the viewer or player, 2 shares it, 3 asks
 * before deleting it.
 */
public class SavedStatusItemClickListener implements AdapterWStatus.OnItemClickListener {
    public final WhatsAppsavedStatus fragment;

    public SavedStatusItemClickListener(WhatsAppsavedStatus fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, int action) {
        // NO_POSITION (-1) is what a row that is no longer bound reports, and indexing the lists
        // with it would throw.
        if (position == RecyclerView.NO_POSITION) return;
        Context context = fragment.requireContext();
        File file = fragment.files.get(position);
        // The fragment fills files and models together, so one position names the same file in
        // both.
        boolean video = fragment.models.get(position).getType().equals("video");
        if (action == 0) {
            Intent intent = video
                    ? new Intent(context, VidPlayerActivity.class).putExtra("filePath", file.getPath()).putExtra("fileName", file.getName())
                    : new Intent(context, ImgViewerActivity.class).putExtra("file_uri", file.getPath()).putExtra("file_name", file.getName());
            fragment.startActivity(intent.putExtra("type_", "download"));
        } else if (action == 2) {
            // The authority must match a FileProvider declared for the app, and the file must lie
            // in one of its paths, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.jaltazo.videomaster.videocreator.selnetro.provider", file);
            Intent share = new Intent(Intent.ACTION_SEND).setType(video ? "video/*" : "image/*")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
        } else if (action == 3) {
            new AlertDialog.Builder(context, R.style.Alart_Dialog)
                    .setTitle(R.string.delete_status)
                    .setMessage(R.string.delete_status_msg)
                    .setPositiveButton(R.string.Yes, new DeleteStatusClickListener(this, position))
                    .setNegativeButton(R.string.No, null)
                    .show();
        }
    }
}
