/*
 * Binds media files to rows that show the display name, a readable file size and a Glide thumbnail
 * loaded from the file's path. Clicks on the row and on the menu button go to
 * VideoFilesRowClickListener and VideoFilesMenuClickListener objects. Each of these is built with
 * this adapter and the position captured at bind time. The adapter itself only stores the
 * OnItemDataClickListener in itemClickListener, where those objects can reach it.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.model.MediaFiles;

import app.ui.adapters.VideoFilesRowClickListener;
import app.ui.adapters.VideoFilesMenuClickListener;

import java.io.File;
import java.util.List;

public class VideoFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MediaFiles> mediaFiles;
    public Context context;
    public OnItemDataClickListener itemClickListener;

    public interface OnItemDataClickListener {
        /**
         * This class never calls this method; it only holds the registered listener in
         * itemClickListener.
         */
        void onVideoItemAction(View view, int position, int action);
    }

    public void setOnItemClickListener(final OnItemDataClickListener listener) {
        this.itemClickListener = listener;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView menuButton;
        public TextView nameText;
        public TextView sizeText;

        public VideoViewHolder(View videoView) {
            super(videoView);
            this.thumbnail = videoView.findViewById(R.id.thumbnail);
            this.menuButton = videoView.findViewById(R.id.video_menu_more);
            this.nameText = videoView.findViewById(R.id.video_name);
            this.sizeText = videoView.findViewById(R.id.video_size);
        }
    }

    public VideoFilesAdapter(List<MediaFiles> mediaFiles, Context context, int width, String colorStr) {
        this.mediaFiles = mediaFiles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.mediaFiles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder myHolder = (VideoViewHolder) holder;
            myHolder.nameText.setText(this.mediaFiles.get(position).getDisplayName());
            String size = this.mediaFiles.get(position).getSize();
            // The size is kept as a string of bytes. A null or non-numeric value makes
            // Long.parseLong throw, and the bind fails. Formatter then turns the number into a
            // localized size with units.
            myHolder.sizeText.setText(Formatter.formatFileSize(this.context, Long.parseLong(size)));
            // The thumbnail is decoded from the local file; default_images is shown when that
            // fails.
            Glide.with(this.context).load(new File(this.mediaFiles.get(position).getPath())).error(R.drawable.default_images).into(myHolder.thumbnail);
            // The position is fixed when the row is bound, so if rows move without being bound
            // again, these listeners report the old index.
            myHolder.menuButton.setOnClickListener(new VideoFilesMenuClickListener(this, position));
            holder.itemView.setOnClickListener(new VideoFilesRowClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(videoView);
    }
}
