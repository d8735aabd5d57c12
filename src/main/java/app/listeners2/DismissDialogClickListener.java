package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.VideoEditActivity$7;

/**
 * Closes the dialog if it is showing and the activity is still alive.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoEditActivity$7 owner;

    public DismissDialogClickListener(VideoEditActivity$7 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing while the activity is finishing could throw, so both conditions are checked.
        if (!owner.this$0.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
