package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.CancelProgressClickListener;

/**
 * Closes the dialog if it is showing and the activity is still alive.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CancelProgressClickListener owner;

    public DismissDialogClickListener(CancelProgressClickListener cancelListener, Dialog dialog) {
        this.owner = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CancelProgressClickListener cancelListener = this.owner;
        Dialog dialog = this.dialog;
        // Dismissing while the activity is finishing could throw, so both conditions are checked.
        if (!cancelListener.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
