/*
 * Recolors an AndroidX AlertDialog's buttons when it is shown, with white positive text and gray
 * negative text; ButtonColorsOnShowListener does the same for the framework dialog class.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class SlideshowButtonColorsListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public SlideshowButtonColorsListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
