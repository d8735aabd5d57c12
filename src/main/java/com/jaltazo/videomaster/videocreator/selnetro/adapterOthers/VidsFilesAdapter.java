/*
 * Shows media entries in a list where a null entry stands for a loading row. getItemViewType
 * returns 0 for a real entry and 1 for null, and onCreateViewHolder uses that code to inflate
 * either a media row or a progress row. Each media row picks its look from getType(). Type 3 shows
 * a video badge and a frame at 6 seconds, type 4 shows a still image, type 5 shows a GIF label and
 * a frame at 3 seconds, and any other type only hides both markers. Row, share and delete taps
 * reach the single optional listener as codes 0, 1 and 156, each with an empty json string.
 */
package com.jaltazo.videomaster.videocreator.selnetro.adapterOthers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaltazo.videomaster.videocreator.selnetro.R;
import com.jaltazo.videomaster.videocreator.selnetro.model.VidFilesPojo;

import java.util.ArrayList;

public class VidsFilesAdapter extends RecyclerView.Adapter<ViewHolder> {
    public final Context context;
    /**
     * The constructor replaces this initial empty list with the caller's list, which is stored by
     * reference.
     */
    public ArrayList<VidFilesPojo> files = new ArrayList<>();
    public VidsFilesAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * This class always passes an empty string as json; the action codes it sends are 0 for a
         * row tap, 1 for share and 156 for delete.
         */
        void onItemClick(int position, int actionSelector, String json);
    }

    public void setOnItemClickListener(final VidsFilesAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class MediaViewHolder extends ViewHolder {
        public final ImageView fileImage;
        public final ImageView videoIcon;
        public final ImageView shareButton;
        public final ImageView deleteButton;
        public final TextView gifLabel;

        public MediaViewHolder(View view) {
            super(view);

            this.fileImage = view.findViewById(R.id.imgFile);
            this.videoIcon = view.findViewById(R.id.imgVideo);
            this.shareButton = view.findViewById(R.id.imgShare);
            this.deleteButton = view.findViewById(R.id.imgDelete);
            this.gifLabel = view.findViewById(R.id.txtGif);
        }
    }

    public class ProgressViewHolder extends ViewHolder {
        /**
         * Progress rows carry no views or data, so onBindViewHolder leaves them as inflated.
         */
        public ProgressViewHolder(View view) {super(view);}
    }

    /**
     * Default Class Constructor
     * @param context Context used to load the thumbnails
     * @param files ArrayList
     */
    public VidsFilesAdapter(Context context, ArrayList<VidFilesPojo> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        VidFilesPojo pojo = this.files.get(position);
        // A null entry is how a caller shows a loading row. Adding null to the list gives a
        // progress row at that spot instead of a media row.
        return pojo!= null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            final MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            // The entry is looked up through the holder's adapter position rather than through the
            // position argument.
            VidFilesPojo media = files.get(mediaHolder.getAdapterPosition());
            if (media.getType() == 3) {
                mediaHolder.videoIcon.setVisibility(View.VISIBLE);
                mediaHolder.gifLabel.setVisibility(View.GONE);
                // Glide's frame option takes microseconds, so 6000000 asks for the video frame at
                // 6 seconds. The second apply merges with the first options and does not replace
                // them.
                Glide.with(context).asBitmap().load(media.getUri()).apply(new RequestOptions().dontAnimate().dontTransform().fitCenter()).apply(new RequestOptions().frame(6000000)).into(mediaHolder.fileImage);
            } else if (media.getType() == 4) {
                mediaHolder.videoIcon.setVisibility(View.GONE);
                mediaHolder.gifLabel.setVisibility(View.GONE);
                Glide.with(context).asBitmap().load(media.getUri()).apply(new RequestOptions().dontAnimate().dontTransform().fitCenter()).into(mediaHolder.fileImage);
            } else if (media.getType() == 5) {
                mediaHolder.videoIcon.setVisibility(View.GONE);
                mediaHolder.gifLabel.setVisibility(View.VISIBLE);
                // Loaded as a bitmap with a frame at 3000000 microseconds (3 seconds), so a GIF
                // appears as one still image, and the label marks it as a GIF.
                Glide.with(context).asBitmap().load(media.getUri()).apply(new RequestOptions().dontAnimate().dontTransform().fitCenter()).apply(new RequestOptions().frame(3000000)).into(mediaHolder.fileImage);
            } else {
                // No image request is made for other types; only both markers are hidden.
                mediaHolder.videoIcon.setVisibility(View.GONE);
                mediaHolder.gifLabel.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (VidsFilesAdapter.this.itemClickListener != null) {
                        // The position is read at tap time, so it stays current after rows are
                        // inserted or removed above this one.
                        VidsFilesAdapter.this.itemClickListener.onItemClick(mediaHolder.getAdapterPosition(), 0, "");
                    }
                }
            });
            mediaHolder.shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (VidsFilesAdapter.this.itemClickListener != null) {
                        VidsFilesAdapter.this.itemClickListener.onItemClick(mediaHolder.getAdapterPosition(), 1, "");
                    }
                }
            });
            mediaHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (VidsFilesAdapter.this.itemClickListener != null) {
                        // The delete tap is reported as code 156, not as the next code after
                        // share.
                        VidsFilesAdapter.this.itemClickListener.onItemClick(mediaHolder.getAdapterPosition(), 156, "");
                    }
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View mediaView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media_in_sarah_billed_hagos, parent, false);
                return new MediaViewHolder(mediaView);
            case 1:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progbar_pope_emerald_ghedi, parent, false);
                return new ProgressViewHolder(progressView);
            default:
                // getItemViewType only ever returns 0 or 1, so this branch is never reached by
                // this class.
                return null;
        }
    }
}
