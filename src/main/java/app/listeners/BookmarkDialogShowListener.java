package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Colors the dialog buttons on show, when the buttons exist.
 */
public final class BookmarkDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public BookmarkDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        // Positive button (-1) gets white text, and negative button (-2) gets 0xFF888888.
        dialog.getButton(-1).setTextColor(-1);
        dialog.getButton(-2).setTextColor(-7829368);
    }
}
