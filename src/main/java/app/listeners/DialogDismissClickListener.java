/*
 * Dialog button callback that dismisses the stored bottom sheet dialog rather than the dialog
 * passed to onClick, and it ignores the which argument.
 */
package app.listeners;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }

    public DialogDismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
