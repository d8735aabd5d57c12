/*
 * Recolours the two buttons of an AndroidX alert dialog when it appears. It is set as the show
 * listener because getButton only returns the buttons once the dialog has been shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class BookmarkDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public BookmarkDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Positive button gets white text, and negative button gets 0xFF888888.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
