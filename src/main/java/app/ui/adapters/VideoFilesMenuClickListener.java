package app.ui.adapters;

import android.view.View;

import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoFilesAdapter;

import app.listeners.VideoItemClickListener;

/**
 * Forwards a click on a row's menu button to the listener with action code 1 (open the menu).
 */
public final class VideoFilesMenuClickListener implements View.OnClickListener {
    public final VideoFilesAdapter adapter;
    /**
     * Row index captured when this listener is made; it is passed on unchanged.
     */
    public final int position;

    public VideoFilesMenuClickListener(VideoFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoFilesAdapter.OnItemDataClickListener listener = adapter.itemClickListener;
        // With no listener registered the click is ignored.
        if (listener != null) {
            // Cast assumes the registered listener is always a VideoItemClickListener; any other
            // implementation throws.
            ((VideoItemClickListener) listener).onVideoItemAction(view, position, 1);
        }
    }
}
