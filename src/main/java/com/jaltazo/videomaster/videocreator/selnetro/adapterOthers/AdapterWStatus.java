/*
 * Binds status entries into grid cells. Each cell shows a Glide thumbnail loaded from the entry's
 * URI, a video icon for any type other than "image", and a saved or unsaved state found by looking
 * for a file of the same name on disk. The download, share and delete controls all report to one
 * OnItemClickListener with the holder's current position and their action code. The source string
 * only changes how a saved entry looks: "whatsapp" hides both the downloaded layout and the
 * download text, while other sources show the layout.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.model.RoronowaModel;

import app.ui.adapters.WStatusClickListener;

import java.io.File;
import java.util.ArrayList;

public class AdapterWStatus extends RecyclerView.Adapter<AdapterWStatus.StatusViewHolder> {
    public final Context context;
    /**
     * Held by reference, so the caller's list and this adapter are the same object, and
     * getItemCount and binding read it live.
     */
    public ArrayList<RoronowaModel> items;
    public OnItemClickListener itemClickListener;
    public String source;

    public static class StatusViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final TextView downloadText;
        public final RelativeLayout downloadedLayout;
        public final ImageView mainImage;
        public final ImageView shareButton;
        public final ImageView videoIcon;

        public StatusViewHolder(View view) {
            super(view);
            this.mainImage = view.findViewById(R.id.imgMainImage);
            this.videoIcon = view.findViewById(R.id.imgVideo);
            this.downloadedLayout = view.findViewById(R.id.relative_downloaded);
            this.downloadText = view.findViewById(R.id.txt_download);
            this.shareButton = view.findViewById(R.id.imgVideo_share);
            this.deleteButton = view.findViewById(R.id.imgVideo_delete);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position and action: 1 download, 2 share, 3 delete. Item taps
         * go through WStatusClickListener.
         */
        void onItemClick(View view, int position, int action);
    }

    public AdapterWStatus(Context context, ArrayList<RoronowaModel> items, String source) {
        this.context = context;
        this.items = items;
        this.source = source;
    }

    public StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_wa_wab_item_temporary, viewGroup, false));
    }

    public void onBindViewHolder(final StatusViewHolder statusViewHolder, final int position) {
        final RoronowaModel item = this.items.get(position);
        // The type is matched case-sensitively, so only exactly "image" hides the video icon.
        if (item.getType().equals("image")) {
            statusViewHolder.videoIcon.setVisibility(View.GONE);
        } else {
            statusViewHolder.videoIcon.setVisibility(View.VISIBLE);
        }

        // For an item named a.jpg this is <external
        // storage>/Download/SocialVideos/SocialStatus/a.jpg; only the name is compared, so any
        // file there with that name marks the item as saved.
        String savedPath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "SocialVideos" + "/" + "SocialStatus" + "/" + item.getFileName();
        final File file = new File(savedPath);
        if (file.exists() && file.isFile()) {
            if (this.source.equals("whatsapp")) {
                statusViewHolder.downloadedLayout.setVisibility(View.GONE);
                statusViewHolder.downloadText.setVisibility(View.GONE);
            } else {
                statusViewHolder.downloadedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The download text is shown again, as a recycled view may come from a saved item.
            statusViewHolder.downloadedLayout.setVisibility(View.GONE);
            statusViewHolder.downloadText.setVisibility(View.VISIBLE);
        }

        // The decode is capped at 500 by 500 and uses RGB_565, two bytes per pixel instead of
        // four, which keeps grid thumbnails small in memory; the placeholder shows until loading
        // finishes.
        Glide.with(this.context).load(item.getFileUri()).placeholder(R.drawable.def_placeholder_courage).apply(new RequestOptions().dontAnimate().fitCenter().override(500, 500).format(DecodeFormat.PREFER_RGB_565)).into(statusViewHolder.mainImage);
        statusViewHolder.itemView.setOnClickListener(new WStatusClickListener(this,statusViewHolder));
        // The position is read at tap time, not captured at bind time, so it stays correct after
        // items move and can be NO_POSITION; itemClickListener is called without a null check, so
        // it must be set before any tap.
        statusViewHolder.downloadText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                itemClickListener.onItemClick(view, statusViewHolder.getAdapterPosition(), 1);
            }
        });
        statusViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                itemClickListener.onItemClick(view, statusViewHolder.getAdapterPosition(), 2);
            }
        });
        statusViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                itemClickListener.onItemClick(view, statusViewHolder.getAdapterPosition(), 3);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items shift.
        return position;
    }
}
