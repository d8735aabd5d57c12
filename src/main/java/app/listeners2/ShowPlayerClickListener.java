/*
 * On click, hides the preview container, shows the player view and starts the player through the
 * activity.
 */
package app.listeners2;

import android.view.View;

import bravilin.editor.VideoEditActivity;

public final class ShowPlayerClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ShowPlayerClickListener(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The views are swapped before the player starts.
        activity.previewContainer.setVisibility(View.GONE);
        activity.playerView.setVisibility(View.VISIBLE);
        activity.initializePlayer();
    }
}
