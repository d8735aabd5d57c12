package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;

import app.listeners.VideoUrlItemClickListener;

import java.util.Objects;

/**
 * Marks the tapped URL row as the single selected one and records its path.
 */
public final class VideoUrlSelectClickListener implements View.OnClickListener {
    public final VideoUrlAdapter adapter;
    public final VideoUrlAdapter.UrlViewHolder holder;

    public VideoUrlSelectClickListener(VideoUrlAdapter adapter, VideoUrlAdapter.UrlViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        VideoUrlAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        VideoUrlAdapter.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            // Null when metadata loading failed or has not finished for this row.
            String filePath = adapter.positionFileNames.get(holder.getAdapterPosition());
            VideoUrlItemClickListener videoUrlItemClickListener = (VideoUrlItemClickListener) listener;
            ActivityVidLink activity = videoUrlItemClickListener.activity;
            Objects.requireNonNull(activity);
            if (it == null) {
                return;
            }
            int pos = position;
            // -1 is RecyclerView.NO_POSITION, a row being removed or not yet laid out.
            if (pos == -1) {
                return;
            }
            int cp = pos;
            activity.selectedIndex = cp;
            activity.selectedFilePath = filePath;

            int index = -1;
            // Only the first selected entry is cleared, assuming at most one is ever selected.
            for (int i = 0; i < activity.videoLinks.size(); i++) {
                if (activity.videoLinks.get(i).isIs_selected()) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                activity.videoLinks.get(index).setIs_selected(false);
                activity.videoLinksAdapter.notifyItemChanged(index);
            }
            // Re-selecting the same row clears and sets it again, refreshing it twice.
            activity.videoLinks.get(activity.selectedIndex).setIs_selected(true);
            activity.videoLinksAdapter.notifyItemChanged(activity.selectedIndex);
        }
    }
}
