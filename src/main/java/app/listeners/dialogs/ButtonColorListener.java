/*
 * Show listener that colors the stored alert's positive button white and its negative button gray.
 * It runs on show because AlertDialog creates its buttons only then, so getButton before that
 * returns null.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class ButtonColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public ButtonColorListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
