/*
 * Dialog click listener that dismisses the bottom sheet held at construction rather than the
 * dialog whose button was pressed. This lets a button on one dialog close a different one.
 */
package app.listeners.dialogs;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final BottomSheetDialog dialog;



    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }


    public DismissDialogListener(BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
