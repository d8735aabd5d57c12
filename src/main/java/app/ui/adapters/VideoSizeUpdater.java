/*
 * Applies probed metadata to one URL row on the UI thread and saves the readable size and quality
 * back into the link model. Size and quality fall back independently: size to an unknown label,
 * quality to the link's own width and height. Last, the activity loads the image with the duration
 * text and thumbnail.
 */
package app.ui.adapters;

import android.graphics.Bitmap;
import android.text.format.Formatter;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo;

public final class VideoSizeUpdater implements Runnable {
    public final VideoUrlAdapter adapter;
    public final long fileSize;
    public final VideoUrlAdapter.UrlViewHolder holder;
    public final VidLinkPojo.VideoLinks videoLinks;
    public final String width;
    public final String height;
    public final String duration;
    public final String imageUrl;
    public final String fileName;
    public final Bitmap thumbnail;

    public VideoSizeUpdater(VideoUrlAdapter adapter, long fileSize, VideoUrlAdapter.UrlViewHolder holder, VidLinkPojo.VideoLinks videoLinks, String width, String height, String duration, String imageUrl, String fileName, Bitmap thumbnail) {
        this.adapter = adapter;
        this.fileSize = fileSize;
        this.holder = holder;
        this.videoLinks = videoLinks;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.thumbnail = thumbnail;

    }

    @Override
    public final void run() {
        // adapter.label is one field shared by all rows and is overwritten on every run, even when
        // the size turns out unknown.
        adapter.label = Formatter.formatFileSize(adapter.context, fileSize);
        // Zero means no duration or bitrate was found, since the loader starts its estimate at 0.
        if (fileSize <= 0) {
            holder.sizeText.setText(adapter.context.getString(R.string.size_unknown));
        } else {
            holder.sizeText.setText(adapter.label);
            // Only a known size is saved to the model.
            videoLinks.setLocal_size(adapter.label);
        }
        // Any missing, empty, "0" or "null" dimension falls back to the width and height stored on
        // the link.
        if (width == null || height == null || height.isEmpty() || width.isEmpty() || width.equalsIgnoreCase("0") || height.equalsIgnoreCase("0") || width.equalsIgnoreCase("null") || height.equalsIgnoreCase("null")) {
            holder.qualityText.setText(adapter.context.getString(R.string.vid_width_height, videoLinks.getN_libk_width(), videoLinks.getN_link_height()));
        } else {
            holder.qualityText.setText(adapter.context.getString(R.string.vid_width_height_str, width, height));
            // Only probed dimensions are saved as the model's local quality.
            videoLinks.setLocal_quality(adapter.context.getString(R.string.vid_width_height_str, width, height));
        }
        ((ActivityVidLink) adapter.context).LoadImageAndSize(duration, imageUrl, fileName, thumbnail);
    }
}
