package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.CancelProgressClickListener;

/**
 * Only closes the dialog and leaves the activity and its task alone.
 */
public final class DismissOnlyDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CancelProgressClickListener owner;

    public DismissOnlyDialogListener(CancelProgressClickListener cancelListener, Dialog dialog) {
        this.owner = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CancelProgressClickListener cancelListener = this.owner;
        Dialog dialog = this.dialog;
        // The dismiss is skipped while the activity is finishing or when the dialog is already
        // hidden.
        if (!cancelListener.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
