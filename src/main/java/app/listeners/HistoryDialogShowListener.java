package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Colors the dialog buttons on show. The positive button is white and the negative button is gray.
 */
public final class HistoryDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public HistoryDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        dialog.getButton(-1).setTextColor(-1);
        dialog.getButton(-2).setTextColor(-7829368);
    }
}
