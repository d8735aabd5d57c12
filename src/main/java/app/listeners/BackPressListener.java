/*
 * Click handler that forwards any click on its view to the viewer activity's back-press handling,
 * so a button behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import bravilin.editor.VideoViewerActivity;

public final class BackPressListener implements View.OnClickListener {
    public final VideoViewerActivity activity;

    public BackPressListener(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
