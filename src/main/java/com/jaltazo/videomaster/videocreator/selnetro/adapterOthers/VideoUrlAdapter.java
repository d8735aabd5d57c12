/*
 * Lists candidate video links as selectable rows that show quality and size, and highlights the
 * link marked as selected. Binding chooses a URL: the link itself for local videos, otherwise the
 * image URL, falling back to the link when that is empty. It fills quality from width and height
 * or a "checking" text, then lets any stored local quality or size override these. While the size
 * is still unknown, it starts a VideoMetadataLoader thread with this adapter, the holder, that
 * URL, a guessed file name and the position. Row taps go to a VideoUrlSelectClickListener holding
 * the adapter and the holder.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidLinkPojo.VideoLinks;

import app.ui.adapters.VideoMetadataLoader;
import app.ui.adapters.VideoUrlSelectClickListener;

import java.util.HashMap;
import java.util.List;

public class VideoUrlAdapter extends RecyclerView.Adapter<VideoUrlAdapter.UrlViewHolder> {
    public final Context context;
    public List<VideoLinks> videoLinks;
    public OnItemClickListener itemClickListener;
    public String label = "";
    /**
     * Maps adapter position to the file name guessed from its link; this class only creates the
     * map.
     */
    public final HashMap<Integer, String> positionFileNames = new HashMap<>();

    public interface OnItemClickListener {
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public static class UrlViewHolder extends RecyclerView.ViewHolder {

        public final TextView qualityText;
        public final TextView sizeText;
        public final LinearLayout linkLayout;

        public UrlViewHolder(View urlView){
            super(urlView);

            this.qualityText = urlView.findViewById(R.id.txtQuality);
            this.sizeText = urlView.findViewById(R.id.txtSize);
            this.linkLayout = urlView.findViewById(R.id.lins);

        }
    }

    public VideoUrlAdapter(Context context, List<VideoLinks> videoLinks) {
        this.context = context;
        this.videoLinks = videoLinks;
    }

    @Override
    public int getItemCount() {
        return this.videoLinks.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(UrlViewHolder holder, int position) {
        VideoLinks data = this.videoLinks.get(position);
        // Both branches set the background and both text colors because holders are recycled; if
        // only the selected state were styled, a reused row would keep the previous highlight.
        if (data.isIs_selected()) {
            holder.linkLayout.setBackgroundResource(R.drawable.link_selected_custom);
            holder.qualityText.setTextColor(ContextCompat.getColor(this.context, R.color.white));
            holder.sizeText.setTextColor(ContextCompat.getColor(this.context, R.color.ghostWhite));
        } else {
            holder.qualityText.setTextColor(ContextCompat.getColor(this.context, R.color.subTextColor));
            holder.sizeText.setTextColor(ContextCompat.getColor(this.context, R.color.subTextColor));
            holder.linkLayout.setBackgroundResource(R.drawable.link_unselected_custom);
        }
        String url;
        // For local videos, the width and height step is skipped, so the quality text comes only
        // from the local quality field, if that field is set.
        if (data.isIs_local_video()) {
            url = data.getN_link_url();
        } else {
            url = data.getN_link_image();
            if (url == null || url.isEmpty()) {
                url = data.getN_link_url();
            }
            // Any null or non-positive dimension shows the checking text. For example, a width of
            // 1280 and a height of 720 are formatted into vid_width_height instead.
            if (data.getN_libk_width() == null || data.getN_link_height() == null || data.getN_libk_width().intValue() <= 0 || data.getN_link_height().intValue() <= 0) {
                holder.qualityText.setText(R.string.t_checking);
            } else {
                holder.qualityText.setText(this.context.getString(R.string.vid_width_height, new Object[]{data.getN_libk_width(), data.getN_link_height()}));
            }
        }
        // Stored local values take priority over the computed quality. getLocal_quality and
        // getLocal_size must not be null, because isEmpty is called on them.
        if (!data.getLocal_quality().isEmpty()) {
            holder.qualityText.setText(data.getLocal_quality());
        }
        if (!data.getLocal_size().isEmpty()) {
            holder.sizeText.setText(data.getLocal_size());
        }
        // With no Content-Disposition header and no MIME type, the name is taken from the end of
        // the link path; for example, a link ending in /clip.mp4 gives clip.mp4.
        String fileName = URLUtil.guessFileName(data.getN_link_url(), null, null);
        // A new thread is started on every bind where the size is unknown, or where the row still
        // shows empty text or the "- - -" placeholder, so scrolling the same row back into view
        // can start the loader again.
        if (data.getLocal_size().isEmpty() || holder.sizeText.getText().toString().isEmpty() || holder.sizeText.getText().toString().equalsIgnoreCase("- - -")) {
            new Thread(new VideoMetadataLoader(this, data, holder, url, fileName, position)).start();
        } else if (!data.getLocal_size().isEmpty()) {
            holder.sizeText.setText(data.getLocal_size());
        }
        // The listener receives the holder, not a fixed position.
        holder.itemView.setOnClickListener(new VideoUrlSelectClickListener(this, holder));
    }

    @Override
    public UrlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View urlView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_links, parent, false);

        return new UrlViewHolder(urlView);
    }
}
