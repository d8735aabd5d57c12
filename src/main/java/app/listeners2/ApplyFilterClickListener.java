/*
 * Starts a render when clicked. The player is paused first, then the progress dialog is shown if
 * it exists and is hidden, and a fresh task is stored on the activity and run.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import bravilin.editor.VideoEditActivity;

/**
 * Pauses playback, shows the progress dialog and starts a new RenderVideoTask.
 */
public final class ApplyFilterClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ApplyFilterClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.pausePlayer();
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.isShowing();
        }
        try {
            if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
                // The window layout is set after show, which stretches the dialog to the full
                // width.
                activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The new task replaces the one held in renderTask, and that field is what the cancel
        // button cancels.
        activity.renderTask = activity.new RenderVideoTask();
        activity.renderTask.execute();
    }
}
