/*
 * Recolors a framework AlertDialog's buttons once it is shown, making the positive button text
 * white and the negative button text gray.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

public final class ButtonColorsOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    /**
     * This runs on show because getButton returns the buttons only after the dialog has been
     * created.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public ButtonColorsOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
