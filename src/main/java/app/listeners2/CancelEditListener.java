package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.VideoEditActivity;
import bravilin.editor.VideoEditActivity$7;

/**
 * Aborts the running edit, resets progress, closes both dialogs and finishes the activity.
 */
public final class CancelEditListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VideoEditActivity$7 owner;

    public CancelEditListener(VideoEditActivity$7 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity activity = owner.this$0;
        activity.progress = 0;
        // Passing true allows the running task to be interrupted; progress is reset before the
        // cancel. There is no task while a picked video is converted.
        if (activity.applyFilterTask != null) {
            activity.applyFilterTask.cancel(true);
        }
        // The cancel happens even when the activity is already finishing, but no dialog or finish
        // calls are made then.
        if (!owner.this$0.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The progress dialog can be null, so it is checked before dismissing.
            if (owner.this$0.progressDialog != null && owner.this$0.progressDialog.isShowing()) {
                owner.this$0.progressDialog.dismiss();
            }
            owner.this$0.finish();
        }
    }
}
