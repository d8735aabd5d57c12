/*
 * Sets the splash dialog's button colours when it appears, because getButton returns the buttons
 * only once the dialog has been shown.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class SplashDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public SplashDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The positive button is shown opaque black, the negative button opaque gray.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
