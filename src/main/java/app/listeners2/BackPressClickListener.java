/*
 * Routes a click to the viewer activity's normal back-press handling.
 */
package app.listeners2;

import android.view.View;

import bravilin.editor.VideoViewerActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public BackPressClickListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
