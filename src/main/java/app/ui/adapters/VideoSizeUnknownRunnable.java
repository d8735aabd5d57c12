/*
 * Fallback UI step after a failed metadata probe, run on the UI thread at VideoMetadataLoader's
 * request. The row's size text reads as unknown, and the activity loads the row's image with an
 * empty duration and no thumbnail.
 */
package app.ui.adapters;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;

import java.util.Objects;

public final class VideoSizeUnknownRunnable implements Runnable {
    public final VideoUrlAdapter adapter;
    public final VideoUrlAdapter.UrlViewHolder holder;
    public final String imageUrl;
    public final String fileName;

    public VideoSizeUnknownRunnable(VideoUrlAdapter adapter, VideoUrlAdapter.UrlViewHolder holder, String imageUrl, String fileName) {
        this.adapter = adapter;
        this.holder = holder;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(adapter);
        holder.sizeText.setText(adapter.context.getString(R.string.size_unknown));
        ((ActivityVidLink) adapter.context).LoadImageAndSize("", imageUrl, fileName, null);
    }
}
