/*
 * Click handler that replaces the bottom sheet with an alert showing the storage path of the media
 * item at the given position. OK passes the bottom sheet to DialogDismissClickListener, and Copy
 * passes the activity, sheet and position to CopyPathListener, which puts the same path on the
 * clipboard.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

public final class FileInfoDialogListener implements View.OnClickListener {
    public final SlideshowVideoes activity;
    public final BottomSheetDialog dialog;
    public final int position;

    public FileInfoDialogListener(SlideshowVideoes activity, BottomSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Alart_Dialog);
        builder.setTitle(activity.getResources().getString(R.string.download_path));
        // Concatenating with "" makes a null path display as the text "null" instead of throwing.
        builder.setMessage("" + activity.mediaFiles.get(position).getPath());
        builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogDismissClickListener(dialog));
        builder.setNegativeButton(activity.getResources().getString(R.string.copy), new CopyPathListener(activity, dialog, position));
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new SlideshowButtonColorsListener(alertDialog));
        alertDialog.show();
    }
}
