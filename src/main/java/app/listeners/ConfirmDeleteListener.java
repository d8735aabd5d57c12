/*
 * Click handler on a bottom-sheet item that asks the user to confirm deleting the video at a list
 * position. It builds an alert whose Delete button passes the same activity and position to
 * VideoDeleteClickListener, whose Cancel button only dismisses, and whose buttons are recolored on
 * show. The bottom sheet is closed once the alert is on screen.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;


import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.SlideshowVideoes;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final SlideshowVideoes activity;
    /**
     * Index into the activity's list, captured when the sheet was opened; it is passed on
     * unchanged.
     */
    public final int position;
    public final BottomSheetDialog dialog;

    public ConfirmDeleteListener(SlideshowVideoes activity, int position, BottomSheetDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Alart_Dialog);
        builder.setTitle("Delete");
        builder.setMessage("Do you want to delete this video ?");
        builder.setPositiveButton("Delete", new VideoDeleteClickListener(activity, position));
        builder.setNegativeButton("Cancel", DismissDialogListener.INSTANCE);
        AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new ButtonColorOnShowListener(alertDialog));
        alertDialog.show();
        dialog.dismiss();
    }
}
