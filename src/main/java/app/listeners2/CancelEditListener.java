package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.CancelProgressClickListener;

/**
 * Aborts the running edit, resets progress, closes both dialogs and finishes the activity.
 */
public final class CancelEditListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CancelProgressClickListener owner;

    public CancelEditListener(CancelProgressClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity activity = owner.activity;
        activity.progress = 0;
        // Passing true allows the running task to be interrupted; progress is reset before the
        // cancel. There is no task while a picked video is converted.
        if (activity.renderTask != null) {
            activity.renderTask.cancel(true);
        }
        // The cancel happens even when the activity is already finishing, but no dialog or finish
        // calls are made then.
        if (!owner.activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The progress dialog can be null, so it is checked before dismissing.
            if (owner.activity.progressDialog != null && owner.activity.progressDialog.isShowing()) {
                owner.activity.progressDialog.dismiss();
            }
            owner.activity.finish();
        }
    }
}
