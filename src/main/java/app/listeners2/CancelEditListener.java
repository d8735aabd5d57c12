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

    public CancelEditListener(CancelProgressClickListener cancelListener, Dialog dialog) {
        this.owner = cancelListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CancelProgressClickListener cancelListener = this.owner;
        Dialog dialog = this.dialog;
        VideoEditActivity videoEditActivity = cancelListener.activity;
        videoEditActivity.progress = 0;
        // Passing true allows the running task to be interrupted; progress is reset before the
        // cancel. There is no task while a picked video is converted.
        if (videoEditActivity.renderTask != null) {
            videoEditActivity.renderTask.cancel(true);
        }
        // The cancel happens even when the activity is already finishing, but no dialog or finish
        // calls are made then.
        if (!cancelListener.activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The progress dialog can be null, so it is checked before dismissing.
            Dialog dialog2 = cancelListener.activity.progressDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                cancelListener.activity.progressDialog.dismiss();
            }
            cancelListener.activity.finish();
        }
    }
}
