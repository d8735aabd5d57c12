/*
 * Closes the given dialog on click without finishing or cancelling anything in the activity.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.CancelProgressClickListener;

public final class DismissOnlyDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CancelProgressClickListener owner;

    public DismissOnlyDialogListener(CancelProgressClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both checks must pass: the activity must not be finishing and the dialog must be
        // visible.
        if (!owner.activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
