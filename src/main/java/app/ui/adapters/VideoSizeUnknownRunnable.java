package app.ui.adapters;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;

import java.util.Objects;

/**
 * UI-thread fallback when the metadata probe fails: shows unknown size, an empty duration and no
 * thumbnail.
 */
public final class VideoSizeUnknownRunnable implements Runnable {
    public final VideoUrlAdapter adapter;
    public final VideoUrlAdapter.UrlViewHolder holder;
    public final String title;
    public final String filePath;

    public VideoSizeUnknownRunnable(VideoUrlAdapter adapter, VideoUrlAdapter.UrlViewHolder holder, String title, String filePath) {
        this.adapter = adapter;
        this.holder = holder;
        this.title = title;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        VideoUrlAdapter adapter = this.adapter;
        VideoUrlAdapter.UrlViewHolder holder = this.holder;
        String title = this.title;
        String filePath = this.filePath;
        Objects.requireNonNull(adapter);
        holder.sizeText.setText(adapter.context.getString(R.string.size_unknown));
        ((ActivityVidLink) adapter.context).LoadImageAndSize("", title, filePath, null);
    }
}
