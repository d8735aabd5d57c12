package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Colors the three dialog buttons on show. Positive is white, negative is dark gray and neutral is
 * gray.
 */
public final class BrowserDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public BrowserDialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(-1).setTextColor(-1);
        this.dialog.getButton(-2).setTextColor(-12303292);
        this.dialog.getButton(-3).setTextColor(-7829368);
    }
}
