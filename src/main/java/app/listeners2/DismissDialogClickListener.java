/*
 * Closes the given dialog on click and leaves the owning activity running.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.CancelProgressClickListener;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CancelProgressClickListener owner;

    public DismissDialogClickListener(CancelProgressClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal is skipped while the activity is finishing, and when the dialog is not
        // showing.
        if (!owner.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
