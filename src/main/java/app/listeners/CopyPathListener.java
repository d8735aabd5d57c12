/*
 * Dialog button handler that closes the bottom sheet, copies the file path of the media item at
 * the given position to the system clipboard under the label "path", and then shows a confirmation
 * toast.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;
import com.jaltazo.videomaster.videocreator.selnetro.util.Utils;

public final class CopyPathListener implements DialogInterface.OnClickListener {
    public final SlideshowVideoes activity;
    public final BottomSheetDialog dialog;
    public final int position;

    public CopyPathListener(SlideshowVideoes activity, BottomSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        // Any failure here, such as a position outside mediaFiles, is only printed; the sheet is
        // already dismissed and no toast appears.
        try {
            ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("path", activity.mediaFiles.get(position).getPath()));
            Utils.showToastMsg(activity.getResources().getString(R.string.path_copy), activity, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
