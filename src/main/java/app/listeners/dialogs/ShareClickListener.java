/*
 * Menu row handler that shares the downloaded file through the system chooser. It closes the
 * bottom sheet, turns the file path into a content URI with FileProvider and attaches it as the
 * share stream. The share text holds the download's name and its source URL. Read access to the
 * URI is granted to the app that receives it.
 */
package app.listeners.dialogs;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;
    public final BottomSheetDialog dialog;


    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // Starting the chooser needs a live activity, so nothing happens when the fragment is
        // detached or its activity is closing.
        if (holder.fragment.getActivity() == null
                || holder.fragment.getActivity().isFinishing()) {
            return;
        }
        // Without a download or a file path there is nothing to share; the sheet is already closed
        // at this point.
        if (holder.download == null || holder.download.getFilePath() == null) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            File localFile = new File(holder.download.getFilePath());

            // The authority must match a provider declared for this app. getUriForFile throws
            // IllegalArgumentException for a file outside its configured paths, and the catch
            // below only logs that.
            Uri photoURI = FileProvider
                    .getUriForFile(
                            holder.fragment.getActivity(),
                            "com.jaltazo.videomaster.videocreator.selnetro.provider",
                            localFile);

            intent.setType(holder.download.getName().endsWith(".mp4")
                    ? "video/mp4"
                    : "*/*");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.putExtra(Intent.EXTRA_TEXT, holder.download.getName()
                    + "\n\n" + holder.download.getUrl());
            // The read grant applies to URIs in the intent's data and ClipData, so the URI is also
            // placed in ClipData below to carry the grant to the chosen app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setClipData(ClipData.newUri(
                    holder.fragment.getActivity().getContentResolver(),
                    holder.fragment.getActivity().getString(R.string.app_name),
                    photoURI));

            Intent chooser = Intent.createChooser(intent,
                    holder.fragment.getString(R.string.share));

            holder.fragment.getActivity().startActivity(chooser);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareClickListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        super();
        this.holder = holder;
        this.dialog = dialog;
    }
}
