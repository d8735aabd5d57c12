/*
 * Recolors the two action buttons of an AlertDialog when it is shown, so the colors are set only
 * after the dialog has built its buttons.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class ButtonColorListener3 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ButtonColorListener3(AlertDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs on each show; it styles the stored dialog and ignores the dialogInterface argument.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Positive in white, negative in dark gray.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.DKGRAY);
    }
}
