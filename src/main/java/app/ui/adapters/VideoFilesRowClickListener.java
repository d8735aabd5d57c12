package app.ui.adapters;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoFilesAdapter;

import app.listeners.VideoItemClickListener;

/**
 * Forwards a click on a video row to the listener with action code 0 (play the video).
 */
public final class VideoFilesRowClickListener implements View.OnClickListener {
    public final VideoFilesAdapter adapter;
    /**
     * Row index captured when this listener is made; it is passed on unchanged.
     */
    public final int position;

    public VideoFilesRowClickListener(VideoFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoFilesAdapter.OnItemDataClickListener listener = adapter.itemClickListener;
        // With no listener registered the click is ignored.
        if (listener != null) {
            // Same cast as the menu click; only the action code differs.
            ((VideoItemClickListener) listener).onVideoItemAction(view, position, 0);
        }
    }
}
