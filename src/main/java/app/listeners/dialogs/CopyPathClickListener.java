/*
 * Copies a download's file path to the system clipboard from a bottom-sheet action, then confirms
 * with a toast. The sheet is dismissed first, so it closes even when the copy fails.
 */
package app.listeners.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.Fragments.MainProgressFragment;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

import java.util.Objects;

public final class CopyPathClickListener implements DialogInterface.OnClickListener {
    public final MainProgressFragment.DownloadViewHolder holder;
    public final BottomSheetDialog dialog;

    public CopyPathClickListener(MainProgressFragment.DownloadViewHolder holder, BottomSheetDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(holder);
        dialog.dismiss();
        try {
            // getActivity can be null once the fragment is detached; that exception, like any
            // other in this block, is only logged, and no toast appears.
            ClipboardManager clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "path" only describes the clip; the copied content is the download's file
            // path.
            ClipData clipData = ClipData.newPlainText("path", holder.download.getFilePath());
            clipboardManager.setPrimaryClip(clipData);
            Utils.showToastMsg(holder.fragment.getResources().getString(R.string.path_copy), holder.fragment.getActivity(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
