package app.listeners2;

import android.view.View;

import bravilin.editor.VideoEditActivity;

/**
 * Hides the preview and shows and initializes the player.
 */
public final class ShowPlayerClickListener implements View.OnClickListener {
    public final VideoEditActivity activity;

    public ShowPlayerClickListener(VideoEditActivity videoEditActivity) {
        this.activity = videoEditActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoEditActivity videoEditActivity = this.activity;
        // 8 is GONE and 0 is VISIBLE; the views are swapped before the player starts.
        videoEditActivity.previewContainer.setVisibility(8);
        videoEditActivity.playerView.setVisibility(0);
        videoEditActivity.initializePlayer();
    }
}
