/*
 * Recolors an alert dialog's buttons once it is shown: the positive button's text turns white and
 * the negative button's text turns gray.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public ButtonColorOnShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The colors are set in onShow because the dialog creates its buttons while showing, and
        // before that getButton can return null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
