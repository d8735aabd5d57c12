/*
 * Recolours the buttons of a platform alert dialog when it appears: positive white, negative dark
 * gray, neutral gray. It runs on show because the buttons exist only once the dialog is shown.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

public final class BrowserDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public BrowserDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);
        this.dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.GRAY);
    }
}
