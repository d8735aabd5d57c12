/*
 * Show listener that sets the stored alert's positive button text to white and its negative button
 * text to gray. It acts on the dialog given at construction rather than the callback argument, and
 * runs at show time, once the buttons exist.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class ButtonColorListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }


    public ButtonColorListener2(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
