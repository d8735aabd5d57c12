/*
 * Colors the positive button text white when an AndroidX AlertDialog is shown; the other buttons
 * keep their theme colors.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

public final class PositiveButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
    }

    public PositiveButtonColorListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
