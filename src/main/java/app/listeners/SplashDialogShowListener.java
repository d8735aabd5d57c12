package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Colors the dialog buttons. It must run on show, because getButton returns nothing earlier.
 */
public final class SplashDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public SplashDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.dialog;
        // -1 is the positive button, shown opaque black. -2 is the negative button, shown opaque
        // gray.
        dialog.getButton(-1).setTextColor(0xFF000000);
        dialog.getButton(-2).setTextColor(0xFF888888);
    }
}
