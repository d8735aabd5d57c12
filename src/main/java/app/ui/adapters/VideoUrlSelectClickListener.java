/*
 * When a URL row is tapped, sets the activity's selectedIndex and selectedFileName, clears the
 * previously flagged link, flags the tapped one and redraws both rows. The item listener must be a
 * VideoUrlItemClickListener holding an activity. Taps do nothing while no listener is set.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;

import app.listeners.VideoUrlItemClickListener;

import java.util.Objects;

/**
 * Marks the tapped URL row as the single selected one and records its file name.
 */
public final class VideoUrlSelectClickListener implements View.OnClickListener {
    public final VideoUrlAdapter adapter;
    public final VideoUrlAdapter.UrlViewHolder holder;

    public VideoUrlSelectClickListener(VideoUrlAdapter adapter, VideoUrlAdapter.UrlViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        VideoUrlAdapter.OnItemClickListener listener = adapter.itemClickListener;
        if (listener != null) {
            int position = holder.getAdapterPosition();
            // positionFileNames is filled by VideoMetadataLoader only after a successful probe, so
            // the name can be null.
            String fileName = adapter.positionFileNames.get(holder.getAdapterPosition());
            ActivityVidLink activity = ((VideoUrlItemClickListener) listener).activity;
            Objects.requireNonNull(activity);
            if (view == null) {
                return;
            }
            // NO_POSITION: a row being removed or not yet laid out.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            activity.selectedIndex = position;
            activity.selectedFileName = fileName;

            int index = -1;
            // Finds the first link flagged as selected and stops there, so only one earlier
            // selection is cleared.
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
            // If the tapped row was already selected, it is cleared above and set again here,
            // ending selected.
            activity.videoLinks.get(activity.selectedIndex).setIs_selected(true);
            activity.videoLinksAdapter.notifyItemChanged(activity.selectedIndex);
        }
    }
}
