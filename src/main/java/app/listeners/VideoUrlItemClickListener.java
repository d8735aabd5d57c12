/*
 * Item click handler for the video URL list that keeps a reference to the video link screen it
 * belongs to.
 */
package app.listeners;

import com.jaltazo.videomaster.videocreator.selnetro.ActivityVidLink;
import com.jaltazo.videomaster.videocreator.selnetro.adapterOthers.VideoUrlAdapter;

public final class VideoUrlItemClickListener implements VideoUrlAdapter.OnItemClickListener {
    public final ActivityVidLink activity;

    public VideoUrlItemClickListener(ActivityVidLink activity) {
        this.activity = activity;
    }
}
