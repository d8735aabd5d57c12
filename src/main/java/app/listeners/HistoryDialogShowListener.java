/*
 * Recolours the history dialog's buttons when it appears: positive white, negative gray. This
 * happens on show because getButton returns the buttons only after showing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class HistoryDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public HistoryDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
