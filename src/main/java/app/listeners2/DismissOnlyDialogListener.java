package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.VideoEditActivity$7;

/**
 * Only closes the dialog and leaves the activity and its task alone.
 */
public final class DismissOnlyDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoEditActivity$7 owner;

    public DismissOnlyDialogListener(VideoEditActivity$7 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dismiss is skipped while the activity is finishing or when the dialog is already
        // hidden.
        if (!owner.this$0.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
