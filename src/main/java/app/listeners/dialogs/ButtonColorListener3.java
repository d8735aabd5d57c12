package app.listeners.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Recolors the dialog buttons once shown, since getButton returns null before then.
 */
public final class ButtonColorListener3 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ButtonColorListener3(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface it) {
        AlertDialog dialog = this.dialog;
        // -1 is BUTTON_POSITIVE and color white; -2 is BUTTON_NEGATIVE, colored dark gray.
        dialog.getButton(-1).setTextColor(-1);
        dialog.getButton(-2).setTextColor(-12303292);
    }
}
