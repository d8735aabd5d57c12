/*
 * Routes a click to the edit activity's normal back-press handling.
 */
package app.listeners2;

import android.view.View;

import bravilin.editor.VideoEditActivity;

public final class EditBackPressListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public EditBackPressListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
