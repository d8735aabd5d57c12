package app.listeners2;

import android.app.Dialog;
import android.view.View;

import bravilin.editor.VideoEditActivity;

/**
 * Pauses playback, shows the progress dialog and starts a new filter task.
 */
public final class ApplyFilterClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ApplyFilterClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity videoEditActivity = this.activity;
        videoEditActivity.pausePlayer();
        Dialog dialog = videoEditActivity.progressDialog;
        if (dialog != null) {
            // The return value is discarded, so this call has no effect.
            dialog.isShowing();
        }
        try {
            Dialog dialog2 = videoEditActivity.progressDialog;
            if (dialog2 != null && !dialog2.isShowing()) {
                // The dialog is shown before the window is sized; the layout is full width and
                // wraps the content height.
                videoEditActivity.progressDialog.show();
                videoEditActivity.progressDialog.getWindow().setLayout(-1, -2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh task is created for each click, since an async task can be executed only once.
        videoEditActivity.renderTask = videoEditActivity.new RenderVideoTask();
        videoEditActivity.renderTask.execute(new Void[0]);
    }
}
